/*
 * Receives the PackageItem from SeriesDetailsCallback, even after a parse error.
 */
package com.talnovik.jiptv.catalog;

import com.talnovik.jiptv.model.PackageItem;

public interface SeriesDetailsListener {
    void onSeriesDetailsLoaded(PackageItem series);
}
