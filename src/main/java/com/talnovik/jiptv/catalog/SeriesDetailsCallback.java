/*
 * Builds a PackageItem from a series details response. The info object fills the series fields,
 * and each element of seasons becomes a Section whose episodes are Link objects. The whole tree is
 * parsed inside one try, and the listener is called exactly once afterwards, whether or not
 * parsing failed.
 */
package com.talnovik.jiptv.catalog;

import com.talnovik.jiptv.ObjectCallback;
import com.talnovik.jiptv.model.Link;
import com.talnovik.jiptv.model.PackageItem;
import com.talnovik.jiptv.model.Section;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SeriesDetailsCallback implements ObjectCallback {
    private SeriesDetailsListener listener;


    SeriesDetailsCallback(ContentRepository contentRepository, SeriesDetailsListener seriesDetailsListener) {
        this.listener = seriesDetailsListener;

    }

    @Override
    public final void onSuccess(JSONObject response) {
        PackageItem series = new PackageItem();

        // Any JSONException, even in one episode, stops all later parsing. The listener still gets
        // the partly filled item, with seasons unset if the error came before the seasons were
        // assigned.
        try {
            JSONObject info = response.getJSONObject("info");

            series.id = info.getInt("id");
            series.name = info.getString("title");
            series.icon = info.getString("icon");
            series.plot = info.getString("plot");
            series.cast = info.getString("cast");
            series.releaseDate = info.getString("releaseDate");
            series.rating = info.getDouble("rating");

            List sections = new ArrayList();
            JSONArray seasons = response.getJSONArray("seasons");

            for (int j = 0; j < seasons.length(); j++) {
                JSONObject object = seasons.getJSONObject(j);
                Section section = new Section();

                // The season number becomes the section title as text, so 3 gives "3".
                section.title = object.getInt("season_num") + "";

                List episodes = new ArrayList();

                JSONArray episodeArray = object.getJSONArray("episodes");

                for (int i = 0; i < episodeArray.length(); i++) {
                    JSONObject episodeObject = episodeArray.getJSONObject(i);

                    Link episode = new Link();
                    // The episode number is read only to require it; if it is missing, the
                    // JSONException ends parsing like any other missing field.
                    episodeObject.getInt("episode_num");
                    episode.label = episodeObject.getString("episode_name");
                    episode.url = episodeObject.getString("stream_url");

                    episodes.add(episode);
                }

                // Episodes keep their response order; they are not sorted by episode number.
                section.episodes = episodes;
                sections.add(section);
            }

            series.seasons = sections;

        } catch (JSONException e) {
            e.printStackTrace();
        }


        listener.onSeriesDetailsLoaded(series);
    }

    @Override
    public void onError(Exception error) {
    }

}
