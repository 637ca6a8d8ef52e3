/*
 * Mouse handler for the forward button of a PlayerControlPanel. A click calls forward() on the
 * owner's control listener when one is set, and press, release, enter and exit recolor
 * forwardPanel from the owner's pressed, hover and normal RGB triples.
 */
package com.talnovik.jiptv.ui.frame.details;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class ForwardListener implements MouseListener {

    private PlayerControlPanel owner;

    ForwardListener(PlayerControlPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        if (owner.controlListener != null) owner.controlListener.forward();
    }

    @Override
    public final void mousePressed(MouseEvent mouseEvent) {
        owner.forwardPanel.setBackground(new Color(owner.pressedColor[0], owner.pressedColor[1], owner.pressedColor[2]));
    }

    @Override
    public final void mouseReleased(MouseEvent mouseEvent) {
        // Release restores the hover color rather than the normal one; only mouseExited brings
        // back normalColor.
        owner.forwardPanel.setBackground(new Color(owner.hoverColor[0], owner.hoverColor[1], owner.hoverColor[2]));
    }

    @Override
    public final void mouseEntered(MouseEvent mouseEvent) {
        owner.forwardPanel.setBackground(new Color(owner.hoverColor[0], owner.hoverColor[1], owner.hoverColor[2]));
    }

    @Override
    public final void mouseExited(MouseEvent mouseEvent) {
        owner.forwardPanel.setBackground(new Color(owner.normalColor[0], owner.normalColor[1], owner.normalColor[2]));
    }
}
