/*
 * Mouse handler for the play/pause button of a PlayerControlPanel. Each click flips the owner's
 * playing flag, swaps the button image and calls pause or play on the control listener. Press,
 * release, enter and exit recolor playPanel from the owner's RGB triples.
 */
package com.talnovik.jiptv.ui.frame.details;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;

final class PlayPauseListener implements MouseListener {

    private PlayerControlPanel owner;

    PlayPauseListener(PlayerControlPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        // Unlike the expand button, the flag and image change before the listener is called, so
        // the new state is already in place when the listener runs.
        if (owner.playing) {
            owner.playing = false;
            // Now paused, so the play image shows; playing starts true with the pause image, which
            // matches the else branch.
            owner.playIcon.setIcon(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/ic_player_play.png")));
            if (owner.controlListener != null) owner.controlListener.pause();
        } else {
            owner.playing = true;
            owner.playIcon.setIcon(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/ic_player_pause.png")));
            if (owner.controlListener != null) owner.controlListener.play();
        }
    }

    @Override
    public final void mousePressed(MouseEvent mouseEvent) {
        owner.playPanel.setBackground(new Color(owner.pressedColor[0], owner.pressedColor[1], owner.pressedColor[2]));
    }

    @Override
    public final void mouseReleased(MouseEvent mouseEvent) {
        owner.playPanel.setBackground(new Color(owner.hoverColor[0], owner.hoverColor[1], owner.hoverColor[2]));
    }

    @Override
    public final void mouseEntered(MouseEvent mouseEvent) {
        owner.playPanel.setBackground(new Color(owner.hoverColor[0], owner.hoverColor[1], owner.hoverColor[2]));
    }

    @Override
    public final void mouseExited(MouseEvent mouseEvent) {
        owner.playPanel.setBackground(new Color(owner.normalColor[0], owner.normalColor[1], owner.normalColor[2]));
    }
}
