/*
 * Embeds a vlcj media player above a PlayerControlPanel and connects the two both ways. This panel
 * registers itself as the control and seek listener, so button clicks and slider moves become
 * player calls. The player's length and time events are passed to the control panel on the event
 * thread. Full-screen requests go to a FullScreenCallback, and subtitle choice goes through a
 * SpuListFrame that calls onSelect with a row index. The overlay window is made in addNotify, and
 * resizeComponents keeps it over the video surface.
 */
package com.talnovik.jiptv.ui.frame.details;

import com.talnovik.jiptv.ui.frame.SpuListFrame;
import com.talnovik.jiptv.ui.frame.TrackSelectionListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import uk.co.caprica.vlcj.component.EmbeddedMediaPlayerComponent;
import uk.co.caprica.vlcj.player.MediaPlayer;
import uk.co.caprica.vlcj.player.MediaPlayerEventAdapter;
import uk.co.caprica.vlcj.player.TrackDescription;
import uk.co.caprica.vlcj.player.embedded.EmbeddedMediaPlayer;

/**
 * The player view: libvlc's video surface above a PlayerControlPanel, whose buttons and slider
 * drive the media player.
 */
public final class VideoPlayerPanel extends JPanel implements PlayerControlListener, SeekCallback,
        TrackSelectionListener {

    /**
     * initComponents has to run first, because it creates both the control panel and the media
     * player that are used below.
     */
    public VideoPlayerPanel() {
        initComponents();

        controlPanel.setControlListener(this);
        controlPanel.setSeekListener(this);

        // libvlc reports on its own threads; the control panel is updated on the event thread.
        mediaPlayer.addMediaPlayerEventListener(new MediaPlayerEventAdapter() {
            @Override
            public void lengthChanged(MediaPlayer player, final long length) {
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // libvlc reports times in milliseconds as long. The int cast holds up to
                        // about 24.8 days, so a two-hour film's 7,200,000 ms fits easily.
                        controlPanel.setDuration((int) length);
                    }
                });
            }

            @Override
            public void timeChanged(MediaPlayer player, final long time) {
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        controlPanel.setPosition((int) time);
                    }
                });
            }
        });
    }

    public final void playMedia(String url) {
        mediaPlayer.playMedia(url);
    }

    public final void stop() {
        mediaPlayer.stop();
    }

    public final void setFullScreenCallback(FullScreenCallback callback) {
        fullScreenCallback = callback;
    }

    /**
     * The video surface gets the size less the control panel's height, and the overlay follows
     * the surface.
     */
    public final void resizeComponents(Dimension size) {
        // Example: if the control panel prefers 60 px, a size of 1280x660 gives the video surface
        // 1280x600 and the control strip 1280x60.
        int controlHeight = controlPanel.getPreferredSize().height;
        mediaPlayerComponent.setPreferredSize(new Dimension(size.width, size.height - controlHeight));
        controlPanel.setPreferredSize(new Dimension(size.width, controlHeight));
        revalidate();

        // getLocationOnScreen throws IllegalComponentStateException for a component that is not
        // showing, so the overlay is moved only while the surface is on screen.
        if (overlay != null && mediaPlayerComponent.isShowing()) {
            overlay.setBounds(new Rectangle(mediaPlayerComponent.getLocationOnScreen(),
                    mediaPlayerComponent.getPreferredSize()));
            overlay.updateRect(0, 0, size.width, size.height - controlHeight);
        }
    }

    /**
     * The overlay is made once the panel is in a window. The video surface swallows mouse clicks,
     * so a click on the overlay hands the keyboard focus back to the window.
     */
    @Override
    public void addNotify() {
        // The superclass call comes first, so that the panel is attached and getWindowAncestor can
        // find the window. addNotify runs again each time the panel is re-added, but the overlay
        // is made only once and stays tied to the first window.
        super.addNotify();
        if (overlay == null) {
            final Window window = SwingUtilities.getWindowAncestor(this);
            overlay = new OverlayWindow(this, window);
            // As a non-focusable window, the overlay can be shown without taking the focus away
            // from the main frame.
            overlay.setFocusableWindowState(false);
            overlay.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    window.requestFocusInWindow();
                }
            });
        }
    }

    @Override
    public final void play() {
        mediaPlayer.play();
    }

    @Override
    public final void pause() {
        // setPause(true) only pauses; it never toggles, so resuming goes through play.
        mediaPlayer.setPause(true);
    }

    @Override
    public final void backward() {
        // skip takes milliseconds, so each button jumps ten seconds backward or forward.
        mediaPlayer.skip(-10000);
    }

    @Override
    public final void forward() {
        mediaPlayer.skip(10000);
    }

    @Override
    public final void expand() {
        if (fullScreenCallback != null) {
            fullScreenCallback.onEnterFullScreen();
        }
    }

    @Override
    public final void collapse() {
        if (fullScreenCallback != null) {
            fullScreenCallback.onExitFullScreen();
        }
    }

    /**
     * Lists the stream's subtitle tracks; the rows are built once the window has its width.
     */
    @Override
    public final void subtitles() {
        // Each click builds a new list window. Its tracks are set before refreshItems and kept on
        // the field, because onSelect reads them later.
        spuListFrame = new SpuListFrame();
        spuListFrame.tracks = mediaPlayer.getSpuDescriptions();
        spuListFrame.setListener(this);
        spuListFrame.setVisible(true);
        spuListFrame.refreshItems();
    }

    @Override
    public final void onSelect(int index) {
        // The index is a row of the most recently opened list window and is mapped to that track's
        // libvlc id.
        mediaPlayer.setSpu(((TrackDescription) spuListFrame.tracks.get(index)).id());
    }

    @Override
    public final void seekTo(int seekTime) {
        // seekTime is in milliseconds, the same unit setPosition receives from timeChanged.
        mediaPlayer.setTime(seekTime);
    }

    private void initComponents() {
        mediaPlayerComponent = new EmbeddedMediaPlayerComponent();
        // The player comes from the embedded component, so it renders into that component's video
        // surface.
        mediaPlayer = mediaPlayerComponent.getMediaPlayer();
        controlPanel = new PlayerControlPanel();

        setBackground(new Color(0, 0, 0));
        setLayout(new BorderLayout());
        add(mediaPlayerComponent, BorderLayout.CENTER);
        add(controlPanel, BorderLayout.SOUTH);
    }

    private EmbeddedMediaPlayerComponent mediaPlayerComponent;
    EmbeddedMediaPlayer mediaPlayer;
    public PlayerControlPanel controlPanel;
    public OverlayWindow overlay;
    private FullScreenCallback fullScreenCallback;
    SpuListFrame spuListFrame;
}
