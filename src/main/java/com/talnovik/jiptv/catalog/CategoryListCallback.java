/*
 * Turns a packages response into HardwareInfo entries, replaces the stored categories with them,
 * sorts them by viewOrder and passes them to the CategoryLoadListener. Each entry is parsed on its
 * own, so a bad one is logged and dropped while the rest are kept. A failure while clearing or
 * saving sends onFailure instead, and no list is delivered; request errors also end in onFailure.
 */
package com.talnovik.jiptv.catalog;

import com.talnovik.jiptv.ArrayCallback;
import com.talnovik.jiptv.HardwareInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class CategoryListCallback implements ArrayCallback {
    /**
     * Collects the parsed entries; this same list is saved, then sorted, then handed to the
     * listener.
     */
    private List categories;
    private CategoryLoadListener listener;
    private ContentRepository repository;


    CategoryListCallback(ContentRepository contentRepository, CategoryLoadListener categoryLoadListener) {
        repository = contentRepository;
        listener = categoryLoadListener;
        categories = new ArrayList();

    }

    @Override
    public final void onSuccess(JSONArray response) {

        try {

            // Old categories are removed before parsing starts, so the stored set is replaced by
            // the response rather than merged with it.
            AppDatabase.getInstance().clearCategories();

            for (int j = 0; j < response.length(); j++) {
                try {
                    JSONObject entry = response.getJSONObject(j);

                    HardwareInfo pkg = new HardwareInfo();

                    pkg.id = entry.getInt("id");
                    pkg.title = entry.getString("category_name");
                    pkg.image = entry.getString("category_icon");
                    pkg.viewOrder = entry.getInt("view_order");

                    categories.add(pkg);

                } catch (Exception ex) {
                    repository.log.error(ex.getMessage() + "");
                }
            }

            AppDatabase.getInstance().saveCategories(categories);


        } catch (Exception ex) {
            repository.log.error(ex.getMessage() + "");

            listener.onFailure();
            return;
        }

        // Sorting happens after saving, so the database gets entries in response order while the
        // listener gets them by ascending viewOrder.
        Collections.sort(categories, new CategoryViewOrderComparator(this));

        listener.onCategoriesLoaded(categories);
    }

    @Override
    public void onError(Exception e) {
        listener.onFailure();
    }
}
