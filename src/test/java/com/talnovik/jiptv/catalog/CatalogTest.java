/*
 * Checks the catalog layer through its public entry points: AppDatabase's stored tables and meta
 * values, ContentRepository's choice between the store and the server, and the callbacks that turn
 * JSON replies into model lists. The listener replies arrive asynchronously, so they are bridged
 * to CompletableFuture. A test can then block with a timeout and see a failure as an exception
 * instead of a hang. Each test starts from Harness.resetCatalog, so an empty store sends the
 * repository to the server.
 */
package com.talnovik.jiptv.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talnovik.jiptv.HardwareInfo;
import com.talnovik.jiptv.Harness;
import com.talnovik.jiptv.model.Category;
import com.talnovik.jiptv.model.Channel;
import com.talnovik.jiptv.model.Movie;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;

/**
 * The stored catalog, the repository's cache rules and the parsing of the server's lists.
 */
public class CatalogTest {

    /**
     * The one shared database, read directly by the assertions and, as the channel counts below
     * show, written to by the repository's callbacks too.
     */
    private final AppDatabase db = AppDatabase.getInstance();

    /**
     * Restores a known catalog before each test; the assertions below expect it to hold no meta
     * key "K" and no stored categories.
     */
    @Before
    public void reset() throws Exception {
        Harness.resetCatalog();
    }

    /**
     * Builds a category row as a HardwareInfo, the type the category store saves and loads;
     * viewOrder decides the order stored packages come back in.
     */
    private static HardwareInfo pack(int id, String name, int order) {
        HardwareInfo info = new HardwareInfo();
        info.id = id;
        info.title = name;
        info.image = "icon";
        info.viewOrder = order;
        return info;
    }

    private static Channel channel(int id, int categoryId, String title) {
        Channel channel = new Channel();
        channel.id = id;
        channel.categoryId = categoryId;
        channel.title = title;
        channel.streamUrl = "url" + id;
        return channel;
    }

    /**
     * The repository hands back an untyped list, so each element is cast to HardwareInfo and
     * anything else fails with ClassCastException.
     */
    private static List<String> names(List packages) {
        List<String> names = new ArrayList<String>();
        for (Object o : packages) {
            names.add(((HardwareInfo) o).title);
        }
        return names;
    }

    /**
     * Turns the listener into a blocking call: the listener completes or fails the future, and get
     * waits at most 20 seconds, so a listener that is never called ends in TimeoutException. force
     * is passed through unchanged.
     */
    private static List loadPackages(boolean force) throws Exception {
        CompletableFuture<List> loaded = new CompletableFuture<List>();
        ContentRepository.getInstance().loadPackages(new CategoryLoadListener() {
            @Override
            public void onCategoriesLoaded(List categories) {
                loaded.complete(categories);
            }

            @Override
            public void onFailure() {
                loaded.completeExceptionally(new AssertionError("failed"));
            }
        }, force);
        return loaded.get(20, TimeUnit.SECONDS);
    }

    /**
     * A future that is also the listener, so a loaded list completes it and an error fails it; get
     * then wraps that error in ExecutionException.
     */
    private static final class Channels extends CompletableFuture<List> implements ChannelListListener {
        @Override
        public void onChannelsLoaded(List channels) {
            complete(channels);
        }

        @Override
        public void onError(Exception e) {
            completeExceptionally(e);
        }
    }

    @Test
    public void metaIsUpsertedByKeyAndCommittedAfterTheCatalogIsSaved() throws Exception {
        assertEquals(null, db.getMeta("K"));
        db.saveCategories(Arrays.asList(pack(7, "Kids", 3)));
        db.saveMeta("K", "first");
        // Saving the same key twice must replace the value, not add a row: clearMeta below is
        // expected to report exactly one row removed.
        db.saveMeta("K", "second");
        assertEquals("second", db.getMeta("K"));
        // A second, separate connection to the SQLite file under APPDATA shows the value is
        // visible outside the database's own connection; the path uses a Windows separator.
        try (Connection other = DriverManager.getConnection("jdbc:sqlite:" + System.getenv("APPDATA") + "\\jiptv\\jiptv.db");
                ResultSet stored = other.createStatement().executeQuery("SELECT META_VALUE FROM META WHERE META_KEY = 'K'")) {
            assertTrue(stored.next());
            assertEquals("second", stored.getString(1));
        }
        assertEquals(1, db.clearMeta());
    }

    @Test
    public void categoriesAndChannelsRoundTripAndChannelsFilterByCategory() {
        db.saveCategories(Arrays.asList(pack(7, "Kids' TV", 3)));
        HardwareInfo loaded = (HardwareInfo) db.loadCategories().get(0);
        // The apostrophe is expected to be dropped from a category title in the store, while the
        // channel title below keeps its apostrophe.
        assertEquals("Kids TV", loaded.title);
        assertEquals(7, loaded.id);
        assertEquals(3, loaded.viewOrder);

        db.saveChannels(Arrays.asList(channel(1, 5, "It's one"), channel(2, 6, "Two"), channel(3, 5, null)));
        // Three channels go in and two are expected back: the one with a null title is left out.
        assertEquals(2, db.loadChannels().size());
        // Category 5 held channels 1 and 3, and 3 was left out, so one row remains.
        List byCategory = db.loadChannelsByCategory(5);
        assertEquals(1, byCategory.size());
        assertEquals("It's one", ((Channel) byCategory.get(0)).title);
    }

    @Test
    public void packagesComeFromTheStoreFirstTheServerWhenItIsEmptyAndWhenForced() throws Exception {
        // The store is empty, so the names come from the server in its order and are saved, which
        // the count of 2 checks.
        assertEquals(Arrays.asList("Sports", "News"), names(loadPackages(false)));
        assertEquals(2, db.loadCategories().size());
        assertEquals(Arrays.asList("Sports", "News"), names(loadPackages(false)));

        Harness.resetCatalog();
        db.saveCategories(Arrays.asList(pack(9, "Second", 5), pack(8, "First", 1)));
        // With force false the stored packages win over the server and come back sorted by
        // viewOrder: First (1) before Second (5), the reverse of the save order.
        assertEquals(Arrays.asList("First", "Second"), names(loadPackages(false)));
        // force goes to the server even though the store holds packages.
        assertEquals(Arrays.asList("Sports", "News"), names(loadPackages(true)));
    }

    @Test
    public void allChannelsComeFromTheServerWhenTheStoreIsEmptyAndErrorsReachTheCaller() throws Exception {
        Channels all = new Channels();
        ContentRepository.getInstance().loadChannels(-1, all);
        // An id of -1 asks for every channel; the store is empty, so all four come from the
        // server.
        assertEquals(4, all.get(20, TimeUnit.SECONDS).size());

        Channels failed = new Channels();
        // The callback is driven directly with an error, so no network failure is needed; the
        // error must reach the listener and fail the future.
        new ChannelListCallback(ContentRepository.getInstance(), failed, 1).onError(new Exception("no reply"));
        try {
            failed.get(1, TimeUnit.SECONDS);
            throw new AssertionError("no error reached the caller");
        } catch (ExecutionException ex) {
            assertEquals("no reply", ex.getCause().getMessage());
        }
    }

    @Test
    public void aBadEntryIsSkippedAndTheRestKept() throws Exception {
        // The second entry has no category_id; it alone is expected to be skipped, while entries
        // one and three are kept.
        JSONArray reply = new JSONArray("[{id:1, stream_display_name:'A', stream_icon:'i', category_id:2, stream_url:'u'},"
                + "{id:2, stream_display_name:'B', stream_icon:'i', stream_url:'u'},"
                + "{id:3, stream_display_name:'C', stream_icon:'i', category_id:2, stream_url:'u'}]");
        Channels channels = new Channels();
        new ChannelStreamsCallback(ContentRepository.getInstance(), channels).onSuccess(reply);
        assertEquals(2, channels.get().size());
        // The kept channels are also expected to be written to the store.
        assertEquals(2, db.loadChannels().size());

        List categories = new ArrayList();
        // Here the first category lacks parent_id, so only B is expected to be kept; the last
        // listener does nothing because only the collected list is checked.
        new VodCategoryCallback(ContentRepository.getInstance(), categories, list -> { }).onSuccess(
                new JSONArray("[{id:1, category_name:'A', category_icon:'i'}, {id:2, category_name:'B', category_icon:'i', parent_id:0}]"));
        assertEquals(1, categories.size());
        assertEquals("B", ((Category) categories.get(0)).title);
    }

    @Test
    public void movie4673IsLeftOutAndAMissingCategoryKeepsTheMovie() {
        List<Movie> movies = new ArrayList<Movie>();
        // Entry 4673 is expected to be dropped by its id. Entry 5 has no category_id and is still
        // kept, with categoryId 0, unlike a channel without one.
        new MoviesListCallback(ContentRepository.getInstance(), movies::addAll).onSuccess(new JSONArray(
                "[{id:4673, category_id:1, stream_display_name:'X', stream_icon:'i', stream_url:'u'},"
                + "{id:5, stream_display_name:'Y', stream_icon:'i', stream_url:'u'}]"));
        assertEquals(1, movies.size());
        assertEquals("Y", movies.get(0).title);
        assertEquals(0, movies.get(0).categoryId);
    }
}
