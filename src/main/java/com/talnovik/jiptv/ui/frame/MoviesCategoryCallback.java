/*
 * Fills the shared movie category lists from the "movies_cat" load and sets categoryFilter to the
 * empty literal. MoviesCategoryMouseListener reads that value as "the movie set is loaded". The
 * music and Quran callbacks fill the same two lists, so each load overwrites the others.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.CategoryListener;

import java.util.List;

final class MoviesCategoryCallback implements CategoryListener {
    private MoviesCategoryMouseListener listener;

    MoviesCategoryCallback(MoviesCategoryMouseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCategoriesLoaded(List categories) {
        listener.masterFrame.movieCategories = categories;

        listener.masterFrame.allMovieCategories.clear();
        listener.masterFrame.allMovieCategories.addAll(categories);

        listener.masterFrame.categoryFilter = "";
        listener.masterFrame.showMovieCategories();

        listener.masterFrame.requestFocusInWindow();
    }
}
