/*
 * Tile for the live TV entry: a TV image and a bold grey title in a GroupLayout. The layout keeps
 * the 60-pixel icon, a 10-pixel space and the 250-pixel title together as one block held between
 * two stretchable gaps.
 */
package com.talnovik.jiptv.ui.frame.details;

import java.awt.Color;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public final class LiveTvPanel extends JPanel {

    public JLabel iconLabel;

    public JLabel titleLabel;

    public LiveTvPanel() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        titleLabel = new JLabel();
        iconLabel = new JLabel();

        setBackground(new Color(51, 51, 51));

        titleLabel.setFont(new Font("Tahoma", 1, 20));
        titleLabel.setForeground(new Color(105, 105, 105));
        titleLabel.setText("Live IPTV");

        iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // The image is loaded when the panel is constructed. If the resource is missing,
        // getResource returns null and the ImageIcon constructor throws, so the panel cannot be
        // built.
        iconLabel.setIcon(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/ic_tv.png")));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The outer 0..340..unbounded gap sets a preferred width of 340. The 320-pixel row (60 +
        // 10 + 250) keeps its fixed sizes, and the two zero-minimum gaps share what is left, which
        // is 20 pixels at the preferred width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 340, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(iconLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE)
                )
                )
        );
        // The same scheme applies vertically: a preferred height of 80, with the 60-pixel-tall
        // icon and title sharing one row between two stretchable gaps.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 80, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(iconLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                )
                .addGap(0, 0, Short.MAX_VALUE)
                )
                )
        );
    }

}
