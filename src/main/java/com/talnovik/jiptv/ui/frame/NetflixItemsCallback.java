/*
 * Receives the movies of the category that NetflixSearchCallback picked. It stores them as the
 * current movies, copies the elements into allMovies, then redraws the movie grid and focuses the
 * frame.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.MoviesListener;

import java.util.List;

final class NetflixItemsCallback implements MoviesListener {
    private NetflixSearchCallback listener;

    NetflixItemsCallback(NetflixSearchCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onMoviesLoaded(List movies) {
        // The frame is reached through NetflixSearchCallback's listener field and that listener's
        // masterFrame.
        listener.listener.masterFrame.movies = movies;

        listener.listener.masterFrame.allMovies.clear();
        listener.listener.masterFrame.allMovies.addAll(movies);

        listener.listener.masterFrame.showMovies();

        listener.listener.masterFrame.requestFocusInWindow();
    }
}
