/*
 * Receives package categories sorted by viewOrder, or onFailure when loading fails.
 */
package com.talnovik.jiptv.catalog;

import java.util.List;

public interface CategoryLoadListener {
    void onCategoriesLoaded(List categories);

    void onFailure();
}
