/*
 * Handles the Quran sidebar entry, which shares the movie category lists. A click loads "quran"
 * unless those lists already hold that set; otherwise it restores movieCategories from
 * allMovieCategories. Mouse hover and press events recolour quranPanel.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.ContentRepository;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class QuranMouseListener implements MouseListener {

    final MasterFrame masterFrame;

    QuranMouseListener(MasterFrame frame) {
        this.masterFrame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent me) {
        // This compares references with the literal QuranCallback assigns. A filter left by a
        // movies or music load forces "quran" to reload.
        if (masterFrame.movieCategories == null || masterFrame.categoryFilter != "quran") {

            ContentRepository.getInstance().loadCategories("quran", new QuranCallback(this));

        } else {
            // This branch runs only when the lists already hold the quran set, so no request is
            // sent.
            masterFrame.movieCategories.clear();
            masterFrame.movieCategories.addAll(masterFrame.allMovieCategories);

            masterFrame.showMovieCategories();
        }
    }

    @Override
    public final void mousePressed(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.quranPanel, masterFrame.hoverColor);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.quranPanel, masterFrame.pressedColor);
    }

    @Override
    public final void mouseEntered(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.quranPanel, masterFrame.pressedColor);
    }

    @Override
    public final void mouseExited(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.quranPanel, masterFrame.panelColor);
    }
}
