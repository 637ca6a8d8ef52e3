package com.talnovik.jiptv.ui.frame.details;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Scroll bar look with no visible arrow buttons: each arrow is a zero-sized grey button, and the
 * thumb is drawn light grey on a grey track.
 */
final class ThinScrollBarUI extends BasicScrollBarUI {
    ThinScrollBarUI(ScrollContainerPanel panel) {
    }

    @Override
    protected final JButton createDecreaseButton(int orientation) {
        // BasicScrollBarUI still installs the returned button, so the zero preferred size
        // collapses the button rather than removing it.
        JButton b = new JButton();
        b.setPreferredSize(new Dimension(0,0)); // hide arrow
        b.setBackground(Color.GRAY);
        return b;
    }

    @Override
    protected final JButton createIncreaseButton(int orientation) {
        JButton b = new JButton();
        b.setPreferredSize(new Dimension(0,0)); // hide arrow
        b.setBackground(Color.GRAY);
        return b;
    }

    @Override
    protected final void configureScrollBarColors() {
        this.thumbColor = Color.LIGHT_GRAY; // the draggable part
        this.trackColor = Color.GRAY;       // the track
    }
}
