/*
 * Searches the loaded movie categories for the first one whose lower-cased title contains the
 * fixed search word, then requests that category's movies with an empty first argument. If no
 * title matches, nothing is loaded or shown.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.CategoryListener;
import com.talnovik.jiptv.catalog.ContentRepository;
import com.talnovik.jiptv.model.Category;

import java.util.List;

final class NetflixSearchCallback implements CategoryListener {
    /**
     * Package-private so NetflixItemsCallback can reach the frame through it.
     */
    final NetflixMouseListener listener;

    NetflixSearchCallback(NetflixMouseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCategoriesLoaded(List categories) {
        for (Category cat : (List<Category>) categories) {
            if (cat.title.toLowerCase().contains("netflix")) {
                ContentRepository.getInstance().loadMovies("", cat.id, new NetflixItemsCallback(this));

                break;
            }
        }
    }
}
