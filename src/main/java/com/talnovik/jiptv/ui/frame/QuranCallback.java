/*
 * Stores the "quran" category load in the movie category lists shared with movies and music. It
 * copies the elements into allMovieCategories and sets categoryFilter to "quran" so the Quran
 * entry can reuse them, then redraws and takes focus.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.CategoryListener;

import java.util.List;

final class QuranCallback implements CategoryListener {
    private QuranMouseListener listener;

    QuranCallback(QuranMouseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCategoriesLoaded(List categories) {
        listener.masterFrame.movieCategories = categories;

        listener.masterFrame.allMovieCategories.clear();
        listener.masterFrame.allMovieCategories.addAll(categories);

        listener.masterFrame.categoryFilter = "quran";
        listener.masterFrame.showMovieCategories();

        listener.masterFrame.requestFocusInWindow();
    }
}
