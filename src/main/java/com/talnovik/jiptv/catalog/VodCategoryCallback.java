/*
 * Parses VOD categories into Category objects, appends them to the list ContentRepository supplies
 * and passes that list to the CategoryListener. Entries that fail are logged and skipped, so the
 * listener may get fewer items than the response held.
 */
package com.talnovik.jiptv.catalog;

import com.talnovik.jiptv.ArrayCallback;
import com.talnovik.jiptv.model.Category;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class VodCategoryCallback implements ArrayCallback {

    private List results;
    private CategoryListener listener;
    private ContentRepository repository;

    VodCategoryCallback(ContentRepository contentRepository, List list, CategoryListener categoryListener) {
        repository = contentRepository;
        results = list;
        listener = categoryListener;
    }

    @Override
    public final void onSuccess(JSONArray response) {

        try {
            for (int j = 0; j < response.length(); j++) {

                try {
                    JSONObject object = response.getJSONObject(j);

                    Category category = new Category();
                    category.id = object.getInt("id");
                    category.title = object.getString("category_name");
                    category.image = object.getString("category_icon");

                    // Requires an integer parent_id without keeping it; an entry lacking it is
                    // logged and left out.
                    object.getInt("parent_id");

                    results.add(category);
                } catch (Exception ex) {
                    repository.log.error(ex.getMessage() + "");
                }
            }
        } catch (Exception ex) {

        }

        // Reached whether or not parsing failed, so the listener always gets the list, possibly
        // empty.
        listener.onCategoriesLoaded(results);

    }

    @Override
    public void onError(Exception error) {
    }

}
