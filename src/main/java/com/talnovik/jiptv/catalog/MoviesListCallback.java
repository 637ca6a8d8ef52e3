/*
 * Turns a movies list response into Movie objects and passes the whole list to the MoviesListener
 * in one call. Each entry is parsed on its own. An entry missing its title, icon or URL is
 * dropped, while one with a missing category id is logged and kept with its default category.
 */
package com.talnovik.jiptv.catalog;

import com.talnovik.jiptv.ArrayCallback;
import com.talnovik.jiptv.model.Movie;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MoviesListCallback implements ArrayCallback {

    private MoviesListener listener;
    private ContentRepository repository;

    MoviesListCallback(ContentRepository contentRepository, MoviesListener moviesListener) {

        repository = contentRepository;
        listener = moviesListener;

    }

    @Override
    public final void onSuccess(JSONArray response) {

        List movies = new ArrayList();
        for (int j = 0; j < response.length(); j++) {
            try {
                JSONObject entry = response.getJSONObject(j);

                Movie p = new Movie();

                p.id = entry.getInt("id");
                // An entry with this exact id is skipped before any other field is read.
                if (p.id == 4673) {

                    continue;
                }

                try {
                    // Read in its own try so a bad category id only logs the raw entry instead of
                    // losing the movie.
                    p.categoryId = entry.getInt("category_id");
                } catch (Exception ex) {

                    repository.log.error("MOVIE-ERROR: " + entry.toString());

                }
                p.title = entry.getString("stream_display_name");
                p.image = entry.getString("stream_icon");

                p.streamUrl = entry.getString("stream_url");

                movies.add(p);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        listener.onMoviesLoaded(movies);
    }

    @Override
    public void onError(Exception error) {
    }

}
