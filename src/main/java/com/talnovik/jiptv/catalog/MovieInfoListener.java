/*
 * Receives the single Movie from MovieInfoCallback, possibly partly filled.
 */
package com.talnovik.jiptv.catalog;

import com.talnovik.jiptv.model.Movie;

public interface MovieInfoListener {
    void onMovieInfoLoaded(Movie movie);
}
