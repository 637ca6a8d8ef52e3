/*
 * Mouse handler for the expand button of a PlayerControlPanel. Each click toggles the owner's
 * expanded flag, swaps the button image and asks the control listener to expand or collapse.
 * Press, release, enter and exit recolor expandPanel from the owner's shared RGB triples.
 */
package com.talnovik.jiptv.ui.frame.details;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;

final class ExpandListener implements MouseListener {

    private PlayerControlPanel owner;

    ExpandListener(PlayerControlPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        // With no listener set, only the flag and icon change. The listener is notified before
        // the flag and icon change.
        if (owner.expanded) {
            if (owner.controlListener != null) owner.controlListener.collapse();
            owner.expanded = false;
            // This is the starting state again: expanded false with the expand image, as
            // PlayerControlPanel sets them up.
            owner.expandIcon.setIcon(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/ic_player_expand.png")));
        } else {
            if (owner.controlListener != null) owner.controlListener.expand();
            owner.expanded = true;
            owner.expandIcon.setIcon(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/ic_player_collapse.png")));
        }
    }

    @Override
    public final void mousePressed(MouseEvent mouseEvent) {
        owner.expandPanel.setBackground(new Color(owner.pressedColor[0], owner.pressedColor[1], owner.pressedColor[2]));
    }

    @Override
    public final void mouseReleased(MouseEvent mouseEvent) {
        // Release restores the hover color rather than the normal one; mouseExited is what brings
        // back normalColor.
        owner.expandPanel.setBackground(new Color(owner.hoverColor[0], owner.hoverColor[1], owner.hoverColor[2]));
    }

    @Override
    public final void mouseEntered(MouseEvent mouseEvent) {
        owner.expandPanel.setBackground(new Color(owner.hoverColor[0], owner.hoverColor[1], owner.hoverColor[2]));
    }

    @Override
    public final void mouseExited(MouseEvent mouseEvent) {
        owner.expandPanel.setBackground(new Color(owner.normalColor[0], owner.normalColor[1], owner.normalColor[2]));
    }
}
