/*
 * Fixed 340 by 80 tile showing an icon beside a bold grey title, placed at absolute coordinates
 * that do not adapt when the tile is resized.
 */
package com.talnovik.jiptv.ui.frame.details;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public final class CategoryPanel2 extends JPanel {

    public JLabel iconLabel;

    public JLabel titleLabel;

    public CategoryPanel2() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        titleLabel = new JLabel();
        iconLabel = new JLabel();

        setBackground(new Color(51, 51, 51));
        setPreferredSize(new Dimension(340, 80));
        setLayout(new AbsoluteLayout());

        // Style 1 is bold.
        titleLabel.setFont(new Font("Tahoma", 1, 20));
        titleLabel.setForeground(new Color(105, 105, 105));
        titleLabel.setText("Category Name");
        // The title starts at x 80, just past the 60-pixel icon at x 10 plus a 10-pixel space;
        // both labels are 60 tall and sit 10 pixels from the top.
        add(titleLabel, new AbsoluteConstraints(80, 10, 250, 60));

        iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        add(iconLabel, new AbsoluteConstraints(10, 10, 60, 60));

    }
}
