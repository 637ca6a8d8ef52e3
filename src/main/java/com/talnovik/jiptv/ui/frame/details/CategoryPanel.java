/*
 * Draws a fixed 380x85 dark tile whose only child is a large grey title label placed at absolute
 * coordinates. MasterFrame uses it for movie-category and genre tiles and sets the text through
 * the public field.
 */
package com.talnovik.jiptv.ui.frame.details;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Fixed 380x85 tile with a title only. SpuListFrame counts 90 px a row with its 5 px gap.
 */
public final class CategoryPanel extends JPanel {

    public JLabel categoryLabel;

    public CategoryPanel() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        categoryLabel = new JLabel();

        setBackground(new Color(51, 51, 51));
        setPreferredSize(new Dimension(380, 85));
        setLayout(new AbsoluteLayout());

        categoryLabel.setFont(new Font("Tahoma", 1, 20));
        categoryLabel.setForeground(new Color(105, 105, 105));
        categoryLabel.setText("Category Name");
        // The label box starts 20 px in and is 340 px wide, leaving 20 px on each side of the 380
        // px tile. Starting 10 px down, its 65 px height leaves 10 px below it.
        add(categoryLabel, new AbsoluteConstraints(20, 10, 340, 65));
    }
}
