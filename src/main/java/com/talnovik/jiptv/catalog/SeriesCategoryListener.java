/*
 * Receives the Genre list from SeriesCategoryCallback, possibly empty.
 */
package com.talnovik.jiptv.catalog;

import java.util.List;

public interface SeriesCategoryListener {
    void onSeriesCategoriesLoaded(List categories);
}
