/*
 * Keeps the app's local SQLite store in a jiptv folder under the APPDATA directory, behind one
 * lazily created instance that owns a single JDBC connection. The first run creates the four
 * tables, and later runs only reopen the file. Category and channel lists are written in batches
 * inside one transaction and read back by column position into HardwareInfo and Channel objects.
 * META works as a key-value store whose save reads before it writes, and each clear method empties
 * one table. The data methods catch and log their own exceptions, so a failure shows up as -1,
 * null, a shorter list or nothing, not as a thrown error.
 */
package com.talnovik.jiptv.catalog;

import com.talnovik.jiptv.HardwareInfo;
import com.talnovik.jiptv.model.Channel;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AppDatabase {

    private Log log = LogFactory.getLog(AppDatabase.class);

    /**
     * Built with Windows separators from the APPDATA variable; if it is unset, getenv returns null
     * and the path starts with the text null.
     */
    private final String dataDir = System.getenv("APPDATA") + "\\jiptv";
    private final String dbPath = dataDir + "\\jiptv.db";

    /**
     * Shared by every method below; it is opened once, in the constructor.
     */
    private Connection connection = null;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AppDatabase instance;

    private AppDatabase() {

        try {
            // SQLite creates the file but not the folder it goes in.
            new File(dataDir).mkdirs();
            // A file that already exists is taken to hold the schema, so the CREATE statements run
            // only when the file was absent.
            if (new File(dbPath).exists()) {
                connection = DriverManager.getConnection("jdbc:sqlite:" + dbPath);
                return;
            }
            // Opening a connection to a path that does not exist makes SQLite create the empty
            // database file.
            connection = DriverManager.getConnection("jdbc:sqlite:" + dbPath);
            String s1 = "CREATE TABLE CATEGORY(ID INTEGER PRIMARY KEY, TITLE TEXT, IMAGE TEXT, PARENT INTEGER, STATUS INTEGER, VIEW_ORDER INTEGER )";
            String s2 = "CREATE TABLE CHANNEL(ID INTEGER, TITLE TEXT, IMAGE TEXT, CATEGORY_ID INTEGER, STREAM_URL TEXT )";
            String s3 = "CREATE TABLE FAVORITE(ID INTEGER PRIMARY KEY AUTOINCREMENT, ITEM_ID INTEGER, TITLE TEXT, IMAGE TEXT, ITEM_TYPE INTEGER, STREAM_URL TEXT )";
            String s4 = "CREATE TABLE META(META_KEY TEXT, META_VALUE TEXT )";
            Statement statement = connection.createStatement();
            // JDBC timeout in seconds, applied to each CREATE statement below.
            statement.setQueryTimeout(30);
            statement.executeUpdate(s2);
            statement.executeUpdate(s1);
            statement.executeUpdate(s3);
            statement.executeUpdate(s4);
            statement.close();
        } catch (Exception e) {
            // A failure here is logged at fatal level and swallowed, so getInstance still returns
            // the instance.
            log.fatal(e.getMessage());
        }
    }

    /**
     * The first call runs the constructor, which opens or creates the database; every later call
     * returns the same object and connection.
     */
    public static AppDatabase getInstance() {
        if (instance == null) {
            instance = new AppDatabase();
        }
        return instance;
    }

    /* CATEGORIES */

    public final void saveCategories(List categories) {

        try {
            // Column order is ID, TITLE, IMAGE, PARENT, STATUS, VIEW_ORDER. PARENT and STATUS are
            // always 0, and VIEW_ORDER takes item.viewOrder. Single quotes are stripped first, so a
            // name like Kids' TV is stored as Kids TV.
            String query = "INSERT INTO CATEGORY VALUES (%s, '%s', '%s', %s, %s, %s)";
            HardwareInfo item;
            Statement statement = connection.createStatement();
            // Autocommit is off for the loop only, so the whole loop lands in one commit, or in
            // none when an insert fails.
            connection.setAutoCommit(false);
            for (int i = 0; i < categories.size(); i++) {
                // Each element is cast to HardwareInfo; any other type throws ClassCastException,
                // which sends control to the rollback below.
                item = (HardwareInfo) categories.get(i);
                // The debug line formats the raw title and image, so it can show quotes that the
                // stored row no longer has.
                log.debug(String.format(query, item.id, item.title, item.image, 0, 0, item.viewOrder));
                // Example: id 5, title Kids' TV, image a.png and viewOrder 2 give INSERT INTO
                // CATEGORY VALUES (5, 'Kids TV', 'a.png', 0, 0, 2). ID is the primary key, so a
                // repeated id fails and rolls back the whole batch.
                statement.executeUpdate(String.format(query, item.id, item.title.replace("'", ""),
                    item.image.replace("'", ""), 0, 0, item.viewOrder));
            }
            statement.close();
            connection.commit();
            // Autocommit is turned back on so that the other methods' single statements take
            // effect at once.
            connection.setAutoCommit(true);
        } catch (Exception ex) {
            log.error(ex.getMessage());
            try {
                // Discards every insert made by this call; autocommit is then restored on this
                // path as well.
                connection.rollback();
                connection.setAutoCommit(true);
            } catch (Exception e) {
                log.error(e.getMessage());
            }
        }
    }

    /**
     * Maps by column position: 1 to id, 2 to title, 3 to image and 6 to viewOrder. PARENT and STATUS
     * are not read.
     */
    public final List loadCategories() {

        List result = new ArrayList();
        String query = "SELECT * FROM CATEGORY";
        try {
            Statement statement = connection.createStatement();
            ResultSet results = statement.executeQuery(query);
            HardwareInfo item;
            // An empty table gives an empty list, and a failure part-way keeps the items read so
            // far.
            while (results.next()) {
                item = new HardwareInfo();
                item.id = results.getInt(1);
                item.title = results.getString(2);
                item.image = results.getString(3);
                item.viewOrder = results.getInt(6);
                result.add(item);
            }

            statement.close();
        } catch (Exception ex) {
            log.error(ex.getMessage());
        }

        return result;
    }

    public final int clearCategories() {

        int result = -1;
        String query = "DELETE FROM CATEGORY";
        try {
            Statement statement = connection.createStatement();
            // Returns the deleted row count, 0 for an already empty table, or -1 when the delete
            // fails.
            result = statement.executeUpdate(query);
            statement.close();
        } catch (Exception ex) {
            log.error(ex.getMessage());
        }

        return result;
    }

    /* CHANNELS */

    public final void saveChannels(List channels) {

        try {
            // This format string only builds the log line; the insert binds values through the
            // prepared statement below, so quotes in titles are stored as given.
            String query = "INSERT INTO CHANNEL VALUES (%s, '%s', '%s', %s, '%s')";
            Channel item;
            // CHANNEL has no primary key, so saving the same list twice stores every channel
            // twice.
            PreparedStatement statement = connection.prepareStatement("INSERT INTO CHANNEL VALUES (?, ?, ?, ?, ?)");
            connection.setAutoCommit(false);
            for (int i = 0; i < channels.size(); i++) {
                item = (Channel) channels.get(i);

                // A failing row is logged and skipped here, and the remaining rows still go into
                // the same commit.
                try {
                    // Logged at info level once per channel, with quotes stripped from the title
                    // only.
                    log.info(String.format(query, item.id, item.title.replace("'", ""), item.image,
                        item.categoryId, item.streamUrl));
                    statement.setInt(1, item.id);
                    statement.setString(2, item.title);
                    statement.setString(3, item.image);
                    statement.setInt(4, item.categoryId);
                    statement.setString(5, item.streamUrl);
                    statement.executeUpdate();
                } catch (Exception e) {
                    log.error(e.getMessage());
                }
            }
            statement.close();
            connection.commit();
            connection.setAutoCommit(true);
        } catch (Exception ex) {
            log.error(ex.getMessage());
        }
    }

    public final List loadChannels() {

        List result = new ArrayList();
        String query = "SELECT * FROM CHANNEL";
        try {
            Statement statement = connection.createStatement();
            ResultSet results = statement.executeQuery(query);
            Channel item;
            // Columns are read by position, 1 to 5, in CHANNEL's order: id, title, image, category
            // id, stream URL.
            while (results.next()) {
                item = new Channel();
                item.id = results.getInt(1);
                item.title = results.getString(2);
                item.image = results.getString(3);
                item.categoryId = results.getInt(4);
                item.streamUrl = results.getString(5);
                result.add(item);
            }

            statement.close();
        } catch (Exception ex) {
            log.error(ex.getMessage());
        }

        return result;
    }

    public final List loadChannelsByCategory(int categoryId) {

        List result = new ArrayList();
        String query = "SELECT * FROM CHANNEL WHERE CATEGORY_ID = %s";
        try {
            Statement statement = connection.createStatement();
            // categoryId is an int, so the query reads, for 7, SELECT * FROM CHANNEL WHERE
            // CATEGORY_ID = 7; no match gives an empty list.
            ResultSet results = statement.executeQuery(String.format(query, categoryId));
            Channel item;
            while (results.next()) {
                item = new Channel();
                item.id = results.getInt(1);
                item.title = results.getString(2);
                item.image = results.getString(3);
                item.categoryId = results.getInt(4);
                item.streamUrl = results.getString(5);
                result.add(item);
            }

            statement.close();
        } catch (Exception ex) {
            log.error(ex.getMessage());
        }

        return result;
    }

    public final int clearChannels() {

        int result = -1;
        String query = "DELETE FROM CHANNEL";
        try {
            Statement statement = connection.createStatement();
            // Same contract as clearCategories: the deleted row count, or -1 on failure.
            result = statement.executeUpdate(query);
            statement.close();
        } catch (Exception ex) {
            log.error(ex.getMessage());
        }

        return result;
    }

    /* FAVORITES */

    public final int clearFavorites() {

        int result = -1;
        String query = "DELETE FROM FAVORITE";
        try {
            Statement statement = connection.createStatement();
            // result is set before the commit runs, so the count is returned even when the commit
            // call fails.
            result = statement.executeUpdate(query);
            statement.close();
            // Commits in case autocommit is off. With autocommit on, as saveCategories and
            // saveChannels leave it, JDBC makes commit throw; that is only logged, and the delete
            // has already taken effect.
            connection.commit();
        } catch (Exception ex) {
            log.error(ex.getMessage());
        }

        return result;
    }

    /* META */

    private long insertMeta(String key, String value) {

        // Returns 1 for the inserted row or -1 on failure, widened to long by the return type.
        int result = -1;
        String query = "INSERT INTO META VALUES (?, ?)";
        try {
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, key);
            statement.setString(2, value);
            result = statement.executeUpdate();
            statement.close();
        } catch (Exception ex) {
            log.error(ex.getMessage());
        }

        return result;
    }

    public final long saveMeta(String key, String value) {

        // Upsert by read-then-write: getMeta returns null for a missing key, a stored null value
        // or a failed query, and each of those leads to an insert.
        if (getMeta(key) == null) {
            return insertMeta(key, value);
        }

        int result = -1;
        // META has no unique constraint, so every row with this key is updated and the returned
        // count is how many matched.
        String query = "UPDATE META SET META_VALUE = ? WHERE META_KEY = ?";
        try {
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, value);
            statement.setString(2, key);
            result = statement.executeUpdate();
            statement.close();
        } catch (Exception ex) {
            log.error(ex.getMessage());
        }

        return result;
    }

    public final String getMeta(String key) {

        String query = "SELECT META_VALUE FROM META WHERE META_KEY = ?";
        try {
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, key);
            ResultSet resultSet = statement.executeQuery();
            // Only the first matching row is read, even if the key was stored more than once.
            if (resultSet.next()) {
                String value = resultSet.getString(1);
                statement.close();
                return value;
            }
            statement.close();
        } catch (Exception ex) {
            log.error(ex.getMessage());
        }

        return null;
    }

    public final int clearMeta() {

        int result = -1;
        String query = "DELETE FROM META";
        try {
            Statement statement = connection.createStatement();
            result = statement.executeUpdate(query);
            statement.close();
            // Commits as clearFavorites does; the row count is already set when this runs.
            connection.commit();
        } catch (Exception ex) {
            log.error(ex.getMessage());
        }

        return result;
    }
}
