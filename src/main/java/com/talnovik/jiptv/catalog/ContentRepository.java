/*
 * Single shared entry point that builds request parameters for packages, channels, VOD categories,
 * movies and series, sends them through ApiClient and hands each response to a callback class that
 * parses it and notifies the caller's listener. Packages and channels are read from AppDatabase
 * first and fetched from the server only when nothing is stored or, for packages, a refresh is
 * forced. The other loads always send a request. Results reach callers only through their
 * listeners.
 */
package com.talnovik.jiptv.catalog;

import com.talnovik.jiptv.ApiClient;
import com.talnovik.jiptv.ArrayCallback;
import com.talnovik.jiptv.ObjectCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContentRepository {

    /**
     * Shared with the callback classes in this package, which log parse errors through it.
     */
    Log log = LogFactory.getLog(AppDatabase.class);
    private static ContentRepository instance;
    /**
     * Cached package categories; null until the first non-forced loadPackages call reads the
     * database, then reused by later non-forced calls. An empty list is read again.
     */
    private List categories;

    private ContentRepository() {

    }

    /**
     * Creates the one instance on first call and returns it afterwards, so the cached categories
     * are shared by every caller.
     */
    public static ContentRepository getInstance() {
        if (instance == null) {
            instance = new ContentRepository();
        }
        return instance;
    }

    /**
     * With force set, the server is always asked and the cache is ignored; otherwise the order is
     * memory, then database, then server. Example: with an empty database the first call loads
     * zero rows, so fetchPackages runs and CategoryListCallback saves and delivers the server
     * list. That fetched list is not put into categories, so the next non-forced call reads the
     * database again.
     */
    public final void loadPackages(final CategoryLoadListener listener, boolean force) {

        if (force) {
            fetchPackages(listener);
        } else {
            if (this.categories == null || this.categories.size() == 0) {
                categories = AppDatabase.getInstance().loadCategories();

                // Categories from the database are sorted by their viewOrder, ascending, before
                // they are handed out.
                Collections.sort(categories, new CategoryOrderComparator(this));

                // An empty database means the server is asked; the empty list stays in categories
                // and is read again next time.
                if (categories.size() == 0) {
                    fetchPackages(listener);
                } else {
                    listener.onCategoriesLoaded(categories);
                }

            } else {
                listener.onCategoriesLoaded(categories);
            }
        }
    }

    /**
     * Whether to fetch depends on all stored channels, not those of categoryId: if any channel is
     * stored, no request is made even when this category has none. Pass -1 for every channel.
     */
    public final void loadChannels(final int categoryId, final ChannelListListener listener) {

        final List channels = AppDatabase.getInstance().loadChannels();

        if (channels.size() == 0) {
            // Wraps the caller's listener so that, after ChannelStreamsCallback saves the fetched
            // channels, they are reread from the database filtered by categoryId.
            ChannelListCallback callback = new ChannelListCallback(this, listener, categoryId);

            //Fetch channels
            JSONObject params = new JSONObject();
            try {
                params.put("mode", "channels");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ArrayCallback loadCallback = new ChannelStreamsCallback(this, callback);

            ApiClient.getInstance().requestArray(params, loadCallback);

        } else {
            if (categoryId == -1) {
                listener.onChannelsLoaded(channels);
            } else {
                List ch = AppDatabase.getInstance().loadChannelsByCategory(categoryId);
                listener.onChannelsLoaded(ch);
            }
        }
    }

    /**
     * forSection is sent as the request mode with parent 0; VodCategoryCallback fills the new list
     * and passes it on.
     */
    public final void loadCategories(String forSection, final CategoryListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("mode", forSection);
            params.put("parent", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List resCategories = new ArrayList();
        ArrayCallback callback = new VodCategoryCallback(this, resCategories, listener);
        ApiClient.getInstance().requestArray(params, callback);
    }

    public final void loadMovies(String forSection, int categoryId, MoviesListener listener) {

        String categoryQuery = "";
        // -1 is sent as the text "all"; any other id goes as its decimal text, so 12 becomes "12".
        if (categoryId == -1) {
            categoryQuery = "all";
        } else {
            categoryQuery = categoryId + "";
        }

        JSONObject params = new JSONObject();
        try {
            params.put("mode", "movies_list");
            params.put("catid", categoryQuery);
            params.put("for", forSection);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayCallback callback = new MoviesListCallback(this, listener);
        ApiClient.getInstance().requestArray(params, callback);
    }

    public final void loadSeriesCategories(SeriesCategoryListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("mode", "series_cat");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List resCategories = new ArrayList();
        ArrayCallback callback = new SeriesCategoryCallback(this, resCategories, listener);
        ApiClient.getInstance().requestArray(params, callback);
    }

    /**
     * Uses the same category encoding as loadMovies; catId also goes to SeriesListCallback, which
     * sets it on every returned item.
     */
    public final void loadSeries(int catId, SeriesListListener listener) {


        String categoryQuery = "";
        if (catId == -1) {
            categoryQuery = "all";
        } else {
            categoryQuery = catId + "";
        }

        JSONObject params = new JSONObject();
        try {
            params.put("mode", "series_list");
            params.put("catid", categoryQuery);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayCallback callback = new SeriesListCallback(this, catId, listener);
        ApiClient.getInstance().requestArray(params, callback);

    }

    /**
     * Only packageId is sent, as series_id; categoryId is not used in the request.
     */
    public final void loadSeriesDetails(int categoryId, int packageId, SeriesDetailsListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("mode", "series_details");
            params.put("series_id", packageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObjectCallback callback = new SeriesDetailsCallback(this, listener);
        ApiClient.getInstance().requestObject(params, callback);
    }

    /**
     * Only movieId goes into the request; MovieInfoCallback reads the movie from the first element
     * of the returned array.
     */
    public final void loadMovieInfo(int categoryId, int movieId, MovieInfoListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("mode", "movies_info");
            params.put("movie_id", movieId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayCallback callback = new MovieInfoCallback(this, listener);
        ApiClient.getInstance().requestArray(params, callback);
    }

    /*

    Data access operations

     */

    private void fetchPackages(final CategoryLoadListener callback) {

        //Fetch packages
        JSONObject params = new JSONObject();
        try {
            params.put("mode", "packages");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // CategoryListCallback saves the fetched packages and delivers them sorted; this
        // repository's categories field is not updated.
        ArrayCallback loadCallback = new CategoryListCallback(this, callback);

        ApiClient.getInstance().requestArray(params, loadCallback);
    }

}
