/*
 * Stores the live categories returned by loadPackages. The list becomes liveCategories, its
 * elements are copied into allLiveCategories as the master set, and then the frame redraws and
 * takes focus.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.CategoryLoadListener;

import java.util.List;

final class LiveCategoryCallback implements CategoryLoadListener {
    private LiveCategoryMouseListener listener;

    LiveCategoryCallback(LiveCategoryMouseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCategoriesLoaded(List categories) {
        listener.masterFrame.liveCategories = categories;

        listener.masterFrame.allLiveCategories.clear();
        listener.masterFrame.allLiveCategories.addAll(categories);

        listener.masterFrame.showLiveCategories();

        listener.masterFrame.requestFocusInWindow();
    }

    /**
     * Nothing is assigned on failure, so liveCategories stays null and the next click tries again.
     */
    @Override
    public final void onFailure() {
    }
}
