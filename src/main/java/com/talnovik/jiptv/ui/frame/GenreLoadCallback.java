/*
 * Delivers a genre's series to the frame: it stores the list as seriesList, empties allSeries and
 * refills it with the same items, then calls showSeriesList.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.SeriesListListener;

import java.util.List;

final class GenreLoadCallback implements SeriesListListener {

    private GenreMouseListener listener;

    GenreLoadCallback(GenreMouseListener genreMouseListener) {
        listener = genreMouseListener;
    }

    @Override
    public final void onSeriesLoaded(List seriesList) {
        listener.frame.seriesList = seriesList;
        listener.frame.allSeries.clear();
        listener.frame.allSeries.addAll(seriesList);
        listener.frame.showSeriesList();
    }

}
