/*
 * Handles a sidebar entry that lists one category's movies. Every click loads "movies_cat" again,
 * and NetflixSearchCallback picks the category and loads its movies. Mouse hover and press events
 * recolour netflixPanel.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.ContentRepository;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class NetflixMouseListener implements MouseListener {

    /**
     * Package-private so the callback chain can reach the frame.
     */
    final MasterFrame masterFrame;

    NetflixMouseListener(MasterFrame frame) {
        this.masterFrame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent me) {
        // Unlike the movies entry, this keeps no cache and leaves the movie category lists and
        // categoryFilter unchanged.
        ContentRepository.getInstance().loadCategories("movies_cat", new NetflixSearchCallback(this));
    }

    @Override
    public final void mousePressed(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.netflixPanel, masterFrame.hoverColor);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.netflixPanel, masterFrame.pressedColor);
    }

    @Override
    public final void mouseEntered(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.netflixPanel, masterFrame.pressedColor);
    }

    @Override
    public final void mouseExited(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.netflixPanel, masterFrame.panelColor);
    }
}
