/*
 * Stores the series categories from loadSeriesCategories. The list becomes seriesCategories, its
 * elements are copied into allSeriesCategories, and then the frame redraws and takes focus. Once
 * seriesCategories is non-null, SeriesCategoryMouseListener stops loading again.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.SeriesCategoryListener;

import java.util.List;

final class SeriesCategoryCallback implements SeriesCategoryListener {
    private SeriesCategoryMouseListener listener;

    SeriesCategoryCallback(SeriesCategoryMouseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSeriesCategoriesLoaded(List categories) {
        listener.masterFrame.seriesCategories = categories;

        listener.masterFrame.allSeriesCategories.clear();
        listener.masterFrame.allSeriesCategories.addAll(categories);

        listener.masterFrame.showSeriesCategories();

        listener.masterFrame.requestFocusInWindow();
    }
}
