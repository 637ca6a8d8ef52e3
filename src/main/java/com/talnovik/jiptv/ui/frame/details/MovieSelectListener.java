/*
 * Callback that receives a Movie; the detail panel's play and trailer clicks call it.
 */
package com.talnovik.jiptv.ui.frame.details;

import com.talnovik.jiptv.model.Movie;

public interface MovieSelectListener
{
    void onMovieSelected(Movie movie);
}
