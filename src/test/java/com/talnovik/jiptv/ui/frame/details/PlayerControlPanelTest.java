package com.talnovik.jiptv.ui.frame.details;

import static org.junit.Assert.assertEquals;

import com.talnovik.jiptv.Harness;

import javax.swing.JLabel;

import org.junit.Test;

public class PlayerControlPanelTest {

    @Test
    public void timesShowAsHoursMinutesAndSecondsWithoutWrappingTheHours() throws Exception {
        PlayerControlPanel panel = new PlayerControlPanel();
        panel.setDuration(3723000);
        panel.setPosition(360000000);
        assertEquals("01:02:03", ((JLabel) Harness.get(panel, "durationLabel")).getText());
        assertEquals("100:00:00", ((JLabel) Harness.get(panel, "elapsedLabel")).getText());
        assertEquals(3723000, panel.slider.getValue());
    }
}
