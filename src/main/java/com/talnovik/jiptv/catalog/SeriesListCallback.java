/*
 * Turns a series list response into PackageItem entries with id, name and icon and passes them all
 * to the SeriesListListener in one call. An entry missing any of those fields is skipped with a
 * printed trace, and the rest are kept.
 */
package com.talnovik.jiptv.catalog;

import com.talnovik.jiptv.ArrayCallback;
import com.talnovik.jiptv.model.PackageItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SeriesListCallback implements ArrayCallback {
    /**
     * Category the request was made for; it is copied to every item because no category field is
     * read from the entries.
     */
    private int categoryId;
    private SeriesListListener listener;


    SeriesListCallback(ContentRepository contentRepository, int catId, SeriesListListener seriesListListener) {
        categoryId = catId;
        listener = seriesListListener;
    }

    @Override
    public final void onSuccess(JSONArray response) {
        List series = new ArrayList();
        for (int j = 0; j < response.length(); j++) {
            try {
                JSONObject entry = response.getJSONObject(j);

                PackageItem p = new PackageItem();

                p.id = entry.getInt("id");
                p.name = entry.getString("title");
                p.icon = entry.getString("icon");
                // The requested category id, so -1 for the "all" request.
                p.categoryId = categoryId;

                series.add(p);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        listener.onSeriesLoaded(series);
    }

    @Override
    public void onError(Exception error) {
    }

}
