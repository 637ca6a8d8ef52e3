/*
 * Delivers a clicked category's movies to the frame: it stores the list as movies, empties
 * allMovies and refills it with the same items, then calls showMovies.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.MoviesListener;

import java.util.List;

final class CategoryLoadCallback implements MoviesListener {

    private CategoryMouseListener listener;

    CategoryLoadCallback(CategoryMouseListener categoryMouseListener) {
        listener = categoryMouseListener;
    }

    @Override
    public final void onMoviesLoaded(List movies) {
        listener.frame.movies = movies;
        // allMovies keeps its list object and only its contents change, so any other reference to
        // it sees the new movies.
        listener.frame.allMovies.clear();
        listener.frame.allMovies.addAll(movies);
        listener.frame.showMovies();
    }

}
