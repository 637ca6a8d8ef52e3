/*
 * Receives the PackageItem entries for one category request.
 */
package com.talnovik.jiptv.catalog;

import java.util.List;

public interface SeriesListListener {
    void onSeriesLoaded(List series);
}
