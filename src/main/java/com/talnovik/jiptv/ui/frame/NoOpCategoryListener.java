/*
 * MovieSelectListener whose selection callback does nothing; the frame given to the constructor is
 * ignored.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.model.Movie;
import com.talnovik.jiptv.ui.frame.details.MovieSelectListener;

final class NoOpCategoryListener implements MovieSelectListener {

    NoOpCategoryListener(MasterFrame masterFrame) {
    }

    @Override
    public final void onMovieSelected(Movie obj) {
    }

}
