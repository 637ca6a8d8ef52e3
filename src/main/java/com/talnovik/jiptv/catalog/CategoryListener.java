/*
 * Receives a parsed category list; used by ContentRepository.loadCategories.
 */
package com.talnovik.jiptv.catalog;

import java.util.List;

public interface CategoryListener {
    void onCategoriesLoaded(List categories);
}
