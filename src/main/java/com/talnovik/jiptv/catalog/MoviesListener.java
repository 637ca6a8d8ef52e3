/*
 * Receives the movies parsed from one list response, in response order.
 */
package com.talnovik.jiptv.catalog;

import java.util.List;

public interface MoviesListener {
    void onMoviesLoaded(List movies);
}
