/*
 * Checks PlayerControlPanel without a player: its time labels, and its click handlers when no
 * listener is set.
 */
package com.talnovik.jiptv.ui.frame.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnovik.jiptv.Harness;

import javax.swing.JLabel;

import org.junit.Test;

public class PlayerControlPanelTest {

    @Test
    public void timesShowAsHoursMinutesAndSecondsWithoutWrappingTheHours() throws Exception {
        PlayerControlPanel panel = new PlayerControlPanel();
        // 3723000 ms is 1 h 2 min 3 s. A position of 360000000 ms is 100 h and must read
        // 100:00:00, while the slider value stops at the 3723000 duration.
        panel.setDuration(3723000);
        panel.setPosition(360000000);
        assertEquals("01:02:03", ((JLabel) Harness.get(panel, "durationLabel")).getText());
        assertEquals("100:00:00", ((JLabel) Harness.get(panel, "elapsedLabel")).getText());
        assertEquals(3723000, panel.slider.getValue());
    }

    @Test
    public void expandAndSubtitlesWithNoListenerSetOnlySwitchTheFlag() throws Exception {
        PlayerControlPanel panel = new PlayerControlPanel();
        // The handler gets null as its event, so it is expected not to read the event.
        panel.expandPanel.getMouseListeners()[0].mouseClicked(null);
        assertTrue(panel.expanded);
        panel.expandPanel.getMouseListeners()[0].mouseClicked(null);
        assertFalse(panel.expanded);
        panel.subtitlePanel.getMouseListeners()[0].mouseClicked(null);
    }
}
