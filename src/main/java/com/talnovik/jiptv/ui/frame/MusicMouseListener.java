/*
 * Handles the music sidebar entry, which shares the movie category lists. A click loads "music"
 * unless those lists already hold music; otherwise it restores movieCategories from
 * allMovieCategories. Mouse hover and press events recolour musicPanel.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.ContentRepository;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class MusicMouseListener implements MouseListener {

    final MasterFrame masterFrame;

    MusicMouseListener(MasterFrame frame) {
        this.masterFrame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent me) {
        // This compares references with the interned literal that MusicCallback sets. Any other
        // filter, such as the empty one left by a movies load, causes a reload.
        if (masterFrame.movieCategories == null || masterFrame.categoryFilter != "music") {

            ContentRepository.getInstance().loadCategories("music", new MusicCallback(this));

        } else {
            // This relies on the callback having made allMovieCategories a separate list;
            // otherwise clear would empty both.
            masterFrame.movieCategories.clear();
            masterFrame.movieCategories.addAll(masterFrame.allMovieCategories);

            masterFrame.showMovieCategories();
        }
    }

    @Override
    public final void mousePressed(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.musicPanel, masterFrame.hoverColor);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.musicPanel, masterFrame.pressedColor);
    }

    @Override
    public final void mouseEntered(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.musicPanel, masterFrame.pressedColor);
    }

    @Override
    public final void mouseExited(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.musicPanel, masterFrame.panelColor);
    }
}
