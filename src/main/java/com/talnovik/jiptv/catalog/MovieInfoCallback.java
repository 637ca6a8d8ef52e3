/*
 * Builds one Movie from the first element of a movie info response and always passes it to the
 * MovieInfoListener. Fields are read in a fixed order, and a missing one stops the rest, so the
 * listener may get a partly filled Movie. An empty array yields a Movie holding only default
 * values.
 */
package com.talnovik.jiptv.catalog;

import com.talnovik.jiptv.ArrayCallback;
import com.talnovik.jiptv.model.Movie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MovieInfoCallback implements ArrayCallback {
    private MovieInfoListener listener;

    MovieInfoCallback(ContentRepository contentRepository, MovieInfoListener movieInfoListener) {
        listener = movieInfoListener;
    }

    @Override
    public final void onError(Exception error) {
    }

    @Override
    public final void onSuccess(JSONArray response) {
        Movie movie = new Movie();
        try {
            JSONObject entry = response.getJSONObject(0);
            movie.id = entry.getInt("id");
            movie.title = entry.getString("title");
            movie.plot = entry.getString("plot");
            movie.cast = entry.getString("cast");
            movie.duration = entry.getString("duration");
            try {
                // rating arrives as text and is parsed separately, so a missing or non-numeric
                // rating keeps its default while parsing goes on with genre.
                movie.rating = Double.parseDouble(entry.getString("rating"));
            } catch (Exception e) {
            }
            movie.genre = entry.getString("genre");
            movie.trailer = entry.getString("trailer");
            movie.streamUrl = entry.getString("stream");
            movie.image = entry.getString("icon");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        listener.onMovieInfoLoaded(movie);
    }
}
