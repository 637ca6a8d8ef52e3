/*
 * Stores the "music" category load in the movie category lists that movies and Quran also use. It
 * sets categoryFilter to "music" to record which section filled them, then redraws and takes
 * focus.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.CategoryListener;

import java.util.List;

final class MusicCallback implements CategoryListener {
    private MusicMouseListener listener;

    MusicCallback(MusicMouseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCategoriesLoaded(List categories) {
        listener.masterFrame.movieCategories = categories;

        listener.masterFrame.allMovieCategories.clear();
        // movieCategories was just set to categories, so this copies the same loaded elements.
        listener.masterFrame.allMovieCategories.addAll(listener.masterFrame.movieCategories);

        listener.masterFrame.categoryFilter = "music";
        listener.masterFrame.showMovieCategories();

        listener.masterFrame.requestFocusInWindow();
    }
}
