/*
 * Shared setup for the main-window tests: each test gets a new MasterFrame over a reset catalog
 * and waits until the live packages show. Helpers poll a panel for an exact number of tiles of one
 * type, or wait until playback runs. Teardown clears the static playing flag and stops the player
 * before disposing every frame.
 */
package com.talnovik.jiptv.ui.frame;

import static org.junit.Assert.assertTrue;

import com.talnovik.jiptv.Harness;
import com.talnovik.jiptv.ui.frame.details.CategoryPanel2;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;

/**
 * Builds the main window behind the activation, as the tests may, against the stand-in server.
 */
public abstract class MasterFrameFixture {

    protected MasterFrame frame;

    /**
     * The window clicks livePanel by itself shortly after it opens; the tests start once the live
     * categories show.
     */
    @Before
    public void open() throws Exception {
        Harness.resetCatalog();
        EventQueue.invokeAndWait(() -> {
            frame = new MasterFrame();
            frame.setVisible(true);
        });
        // Two CategoryPanel2 tiles means the live packages have arrived.
        tiles(CategoryPanel2.class, 2);
    }

    @After
    public void close() throws Exception {
        MasterFrame.playing = false;
        EventQueue.invokeAndWait(() -> {
            frame.playerView.stop();
            for (Frame open : Frame.getFrames()) {
                open.dispose();
            }
        });
    }

    protected <T extends Component> List<T> tiles(Class<T> type, int count) throws Exception {
        return tiles(frame.gridView.innerPanel, type, count);
    }

    protected <T extends Component> List<T> tiles(JPanel panel, Class<T> type, int count) throws Exception {
        List<T> found = new ArrayList<T>();
        // found is cleared on each poll so it holds only the latest scan; the count must match
        // exactly, so extra tiles keep the wait going too.
        Harness.waitFor(count + " " + type.getSimpleName(), () -> {
            found.clear();
            for (Component tile : panel.getComponents()) {
                if (type.isInstance(tile)) {
                    found.add(type.cast(tile));
                }
            }
            return found.size() == count;
        });
        return found;
    }

    protected void waitForPlayback() throws Exception {
        // The slider maximum of 60000 ms matches the server's one-minute stream.
        Harness.waitFor("the player", () -> (int) Harness.get(frame, "currentView") == 1
                && frame.playerView.controlPanel.slider.getMaximum() == 60000);
        assertTrue(MasterFrame.playing);
    }
}
