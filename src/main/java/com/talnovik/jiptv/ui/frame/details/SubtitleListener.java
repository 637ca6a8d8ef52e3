/*
 * Mouse handler for the subtitle button of a PlayerControlPanel. A click calls subtitles() on the
 * owner's control listener when one is set. Press, release, enter and exit recolor subtitlePanel
 * from the owner's shared RGB triples, the same way the other buttons are recolored.
 */
package com.talnovik.jiptv.ui.frame.details;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class SubtitleListener implements MouseListener {

    private PlayerControlPanel owner;

    SubtitleListener(PlayerControlPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        // Unlike play and expand, no flag or image changes here; what a click does depends
        // entirely on the listener.
        if (owner.controlListener != null) owner.controlListener.subtitles();
    }

    @Override
    public final void mousePressed(MouseEvent mouseEvent) {
        owner.subtitlePanel.setBackground(new Color(owner.pressedColor[0], owner.pressedColor[1], owner.pressedColor[2]));
    }

    @Override
    public final void mouseReleased(MouseEvent mouseEvent) {
        owner.subtitlePanel.setBackground(new Color(owner.hoverColor[0], owner.hoverColor[1], owner.hoverColor[2]));
    }

    @Override
    public final void mouseEntered(MouseEvent mouseEvent) {
        owner.subtitlePanel.setBackground(new Color(owner.hoverColor[0], owner.hoverColor[1], owner.hoverColor[2]));
    }

    @Override
    public final void mouseExited(MouseEvent mouseEvent) {
        owner.subtitlePanel.setBackground(new Color(owner.normalColor[0], owner.normalColor[1], owner.normalColor[2]));
    }
}
