/*
 * Transparent window tied to an owner window that draws one near-invisible rectangle, whose bounds
 * are set through updateRect. The JNA alpha-compatible graphics configuration and the zero-alpha
 * background let the window itself stay see-through.
 */
package com.talnovik.jiptv.ui.frame.details;

import com.sun.jna.platform.WindowUtils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Window;

public final class OverlayWindow extends Window {

    private int left, top, width, height;

    public OverlayWindow(VideoPlayerPanel player, Window owner) {
        super(owner, WindowUtils.getAlphaCompatibleGraphicsConfiguration());

        setBackground(new Color(0, 0, 0, 0));
        setLayout(null);
    }

    public final void updateRect(int l, int t, int w, int h) {
        left = l;
        top = t;
        width = w;
        height = h;

        revalidate();
        repaint();
    }

    @Override
    public final void paint(Graphics g) {
        super.paint(g);

        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
        g2d.setPaint(new Color(10, 10, 10, 1));
        // The fill has alpha 1 of 255, so it is practically invisible. The outline drawn first
        // covers one pixel more than the fill at the right and bottom edges.
        g2d.drawRect(left, top, width, height);
        g2d.fillRect(left, top, width, height);
    }
}
