/*
 * Parses series categories into Genre objects, appends them to the list ContentRepository supplies
 * and passes that list to the SeriesCategoryListener. Bad entries are logged and skipped, and the
 * listener is called even when nothing could be parsed.
 */
package com.talnovik.jiptv.catalog;

import com.talnovik.jiptv.ArrayCallback;
import com.talnovik.jiptv.model.Genre;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class SeriesCategoryCallback implements ArrayCallback {


    private List results;
    private SeriesCategoryListener listener;
    private ContentRepository repository;

    SeriesCategoryCallback(ContentRepository contentRepository, List list, SeriesCategoryListener seriesCategoryListener) {
        repository = contentRepository;
        results = list;
        listener = seriesCategoryListener;
    }

    @Override
    public final void onSuccess(JSONArray response) {


        try {
            for (int j = 0; j < response.length(); j++) {
                try {
                    JSONObject object = response.getJSONObject(j);

                    Genre genre = new Genre();
                    genre.id = object.getInt("id");
                    genre.title = object.getString("category_name");
                    genre.image = object.getString("category_icon");

                    // parent_id is read only as a check: an entry without an integer parent_id
                    // throws and is left out, though the value is never stored.
                    object.getInt("parent_id");

                    results.add(genre);
                } catch (Exception ex) {
                    repository.log.error(ex.getMessage() + "");
                }
            }

        } catch (Exception ex) {
            // Catches anything thrown outside the per-entry block; the listener is still called
            // afterwards with whatever was collected.
            repository.log.error(ex.getMessage() + "");

        }

        listener.onSeriesCategoriesLoaded(results);

    }

    @Override
    public void onError(Exception error) {
    }

}
