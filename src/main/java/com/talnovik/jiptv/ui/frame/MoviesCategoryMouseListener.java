/*
 * Handles the movies sidebar entry. A click reloads "movies_cat" unless the shared movie category
 * lists already hold the movie set; in that case movieCategories is rebuilt from
 * allMovieCategories. Mouse hover and press events recolour moviesPanel.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.ContentRepository;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class MoviesCategoryMouseListener implements MouseListener {

    final MasterFrame masterFrame;

    MoviesCategoryMouseListener(MasterFrame frame) {
        this.masterFrame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent me) {
        // The != compares references. It matches only because the callbacks assign string
        // literals, and the JVM interns those. For example, after a music load the filter is
        // "music", so this click reloads movies.
        if (masterFrame.movieCategories == null || masterFrame.categoryFilter != "") {

            ContentRepository.getInstance().loadCategories("movies_cat", new MoviesCategoryCallback(this));

        } else {
            masterFrame.movieCategories.clear();
            masterFrame.movieCategories.addAll(masterFrame.allMovieCategories);

            masterFrame.showMovieCategories();
        }
    }

    @Override
    public final void mousePressed(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.moviesPanel, masterFrame.hoverColor);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.moviesPanel, masterFrame.pressedColor);
    }

    @Override
    public final void mouseEntered(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.moviesPanel, masterFrame.pressedColor);
    }

    @Override
    public final void mouseExited(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.moviesPanel, masterFrame.panelColor);
    }
}
