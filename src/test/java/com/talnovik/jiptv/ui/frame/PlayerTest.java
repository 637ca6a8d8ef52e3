/*
 * Plays WAV streams from the test server through the vlcj player inside the main window. It drives
 * the control panel, focus, full screen, Escape and the subtitle window, then checks the player's
 * own state. Most steps poll with Harness.waitFor, because the player's time and play state change
 * only after the calls that change them have returned.
 */
package com.talnovik.jiptv.ui.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnovik.jiptv.Harness;
import com.talnovik.jiptv.model.Movie;
import com.talnovik.jiptv.ui.frame.details.CategoryPanel;
import com.talnovik.jiptv.ui.frame.details.PlayerControlPanel;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;


import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import uk.co.caprica.vlcj.player.TrackDescription;
import uk.co.caprica.vlcj.player.embedded.EmbeddedMediaPlayer;

/**
 * The player's controls, full screen, Escape and the subtitle window, on streams of the stand-in
 * server.
 */
public class PlayerTest extends MasterFrameFixture {

    /**
     * Holds the downloaded clip and its subtitle file for one test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private EmbeddedMediaPlayer play(String url) throws Exception {
        Movie movie = new Movie();
        movie.streamUrl = url;
        // onMovieSelected starts playback without navigating the menus; more than half a second of
        // play is awaited so later pauses and seeks act on a running stream.
        EventQueue.invokeAndWait(() -> new ContentCallback(frame).onMovieSelected(movie));
        EmbeddedMediaPlayer player = Harness.get(frame.playerView, "mediaPlayer");
        Harness.waitFor("the playback", () -> player.isPlaying() && player.getTime() > 500);
        return player;
    }

    /** Escape goes where a key would go: to the component that holds the focus. */
    private void escape() throws Exception {
        EventQueue.invokeAndWait(() -> {
            Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
            // Only KEY_RELEASED is sent, so Escape is expected to be handled on release.
            owner.dispatchEvent(new KeyEvent(owner, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ESCAPE,
                    KeyEvent.CHAR_UNDEFINED));
        });
    }

    @Test
    public void controlsDriveThePlaybackAndEscapeLeavesFullScreenThenThePlayer() throws Exception {
        EmbeddedMediaPlayer player = play(Harness.SERVER + "/stream/movie/1001.wav");
        PlayerControlPanel controls = frame.playerView.controlPanel;
        // 60000 ms is the length of the server's one-minute tone.
        Harness.waitFor("the time shown", () -> controls.slider.getMaximum() == 60000 && controls.slider.getValue() > 0);

        Harness.click(Harness.get(controls, "playPanel"));
        Harness.waitFor("the pause", () -> !player.isPlaying());
        Harness.click(Harness.get(controls, "playPanel"));
        Harness.waitFor("the play", () -> player.isPlaying());

        // Forward must gain at least 9 s of the 10 s step, leaving room for the seek landing near,
        // not exactly on, the target.
        long before = player.getTime();
        Harness.click(Harness.get(controls, "forwardPanel"));
        Harness.waitFor("10 s forward", () -> player.getTime() >= before + 9000);
        long after = player.getTime();
        Harness.click(Harness.get(controls, "backwardPanel"));
        // Back must lose at least 8 s from the time after the forward jump, as play goes on during
        // the wait.
        Harness.waitFor("10 s back", () -> player.getTime() <= after - 8000);

        EventQueue.invokeAndWait(() -> {
            // The value is set first and then a drag is sent, so the panel is expected to seek to
            // the slider's value on drag: 45000 ms.
            controls.slider.setValue(45000);
            controls.slider.dispatchEvent(new MouseEvent(controls.slider, MouseEvent.MOUSE_DRAGGED,
                    System.currentTimeMillis(), 0, 10, 10, 0, false));
        });
        Harness.waitFor("the seek", () -> player.getTime() >= 45000);

        // During playback the frame holds the focus with the overlay visible. The slider taking
        // the focus must not hide the overlay, and clicking the overlay hands the focus back.
        Harness.waitFor("the focus", () -> frame.isFocusOwner() && frame.playerView.overlay.isVisible());
        EventQueue.invokeAndWait(() -> controls.slider.requestFocusInWindow());
        Harness.waitFor("the slider's focus", () -> controls.slider.isFocusOwner());
        assertTrue(frame.playerView.overlay.isVisible());
        Harness.click(frame.playerView.overlay);
        Harness.waitFor("the focus back", () -> frame.isFocusOwner());

        Harness.click(controls.expandPanel);
        Harness.waitFor("full screen", () -> !frame.topBar.isVisible() && !MasterFrame.sidebar.isVisible());
        // The first Escape only leaves full screen and keeps the player view, 1.
        escape();
        assertTrue(frame.topBar.isVisible());
        assertTrue(MasterFrame.sidebar.isVisible());
        assertFalse((boolean) Harness.get(controls, "expanded"));
        assertEquals(1, (int) Harness.get(frame, "currentView"));

        // The second Escape stops playback and returns to view 0.
        escape();
        Harness.waitFor("the stop", () -> !player.isPlaying());
        assertEquals(0, (int) Harness.get(frame, "currentView"));
        assertFalse(MasterFrame.playing);

        // The control panel must still follow the frame width less the sidebar after playback
        // ends.
        EventQueue.invokeAndWait(() -> frame.setSize(1100, 700));
        Harness.waitFor("the view resized", () -> controls.getPreferredSize().width == 1100 - MasterFrame.sidebar.getWidth());
    }

    @Test
    public void theSubtitleWindowListsTheTracksAndSetsTheOneClicked() throws Exception {
        // The clip and an .srt with the same base name sit side by side, so the player is expected
        // to offer the subtitle as a track of the local file.
        Path folder = temp.getRoot().toPath();
        Path media = folder.resolve("clip.wav");
        try (InputStream in = new URL(Harness.SERVER + "/stream/clip.wav").openStream()) {
            Files.copy(in, media);
        }
        // One cue from 0 to 50 s, inside the one-minute clip.
        Files.write(folder.resolve("clip.srt"), "1\n00:00:00,000 --> 00:00:50,000\nHello\n\n".getBytes("UTF-8"));
        EmbeddedMediaPlayer player = play(media.toString());
        Harness.waitFor("the subtitle track", () -> player.getSpuCount() > 0);

        Harness.click(Harness.get(frame.playerView.controlPanel, "subtitlePanel"));
        Harness.waitFor("the subtitle window", () -> Harness.get(frame.playerView, "spuListFrame") != null
                && ((SpuListFrame) Harness.get(frame.playerView, "spuListFrame")).isShowing());
        SpuListFrame window = Harness.get(frame.playerView, "spuListFrame");
        List<TrackDescription> tracks = window.tracks;
        List<CategoryPanel> rows = Harness.find(window, CategoryPanel.class);
        assertEquals(tracks.size(), rows.size());
        TrackDescription last = tracks.get(tracks.size() - 1);
        assertEquals(last.description(), rows.get(rows.size() - 1).categoryLabel.getText());

        // Subtitles are switched off first, so the click must visibly set the last track's id.
        EventQueue.invokeAndWait(() -> player.setSpu(-1));
        Harness.click(rows.get(rows.size() - 1));
        Harness.waitFor("the track set", () -> player.getSpu() == last.id());
    }

    @Test
    public void theSubtitleWindowStartsAlone() throws Exception {
        // SpuListFrame.main is expected to change the look and feel, so the current one is saved
        // and put back for later tests.
        LookAndFeel before = UIManager.getLookAndFeel();
        SpuListFrame.main(new String[0]);
        Harness.waitFor("the subtitle window", () -> {
            for (Frame open : Frame.getFrames()) {
                if (open instanceof SpuListFrame && open.isShowing()) {
                    return true;
                }
            }
            return false;
        });
        UIManager.setLookAndFeel(before);
    }
}
