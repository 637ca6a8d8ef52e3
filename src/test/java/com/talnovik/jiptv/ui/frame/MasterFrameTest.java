/*
 * Walks each section of the main window by clicking as a user would and waiting for the expected
 * tiles. It then checks titles from the server's catalog, what reached the store, and that
 * playback starts. The settings and sidebar tests also check dialogs and navigation state, read
 * through Harness.get. Each test begins from the fixture's frame with the live packages already
 * shown.
 */
package com.talnovik.jiptv.ui.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talnovik.jiptv.Config;
import com.talnovik.jiptv.Harness;
import com.talnovik.jiptv.catalog.AppDatabase;
import com.talnovik.jiptv.model.Channel;
import com.talnovik.jiptv.ui.frame.details.CategoryPanel;
import com.talnovik.jiptv.ui.frame.details.CategoryPanel2;
import com.talnovik.jiptv.ui.frame.details.LiveHeaderPanel;
import com.talnovik.jiptv.ui.frame.details.LiveTvPanel;
import com.talnovik.jiptv.ui.frame.details.PosterCardPanel;

import java.awt.Component;
import java.awt.Frame;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import org.junit.Test;

/**
 * The main window's jobs, built behind the activation as the tests may, against the stand-in
 * server.
 */
public class MasterFrameTest extends MasterFrameFixture {

    @Test
    public void liveTvShowsPackagesThenTheirChannelsAndPlaysOneWithTheCredentials() throws Exception {
        // These are the two tiles the fixture already waited for; they are also expected to be
        // saved in the store.
        List<CategoryPanel2> packages = tiles(CategoryPanel2.class, 2);
        assertEquals("Sports", packages.get(0).titleLabel.getText());
        assertEquals(2, AppDatabase.getInstance().loadCategories().size());

        Harness.click(packages.get(0));
        List<LiveTvPanel> channels = tiles(LiveTvPanel.class, 2);
        assertEquals("Sports One", channels.get(0).titleLabel.getText());
        // Opening one package is expected to store all four channels, not only the two shown.
        assertEquals(4, AppDatabase.getInstance().loadChannels().size());

        // The credentials are set before the click; the played channel's stream URL is expected to
        // carry the access code and password as path segments after the live prefix.
        Config.accessCode = "u1";
        Config.password = "p1";
        Harness.click(channels.get(0));
        waitForPlayback();
        assertEquals(Harness.SERVER + "/stream/live/u1/p1/201.wav", ((Channel) frame.channels.get(0)).streamUrl);
    }

    @Test
    public void moviesShowCategoriesPostersDetailsAndPlay() throws Exception {
        Harness.click(frame.moviesPanel);
        List<CategoryPanel> categories = tiles(CategoryPanel.class, 2);
        assertEquals("Action", categories.get(0).categoryLabel.getText());

        Harness.click(categories.get(0));
        List<PosterCardPanel> posters = tiles(PosterCardPanel.class, 2);
        assertEquals("Night Watch", posters.get(1).titleLabel.getText());

        Harness.click(posters.get(0));
        JLabel poster = frame.movieDetailView.posterLabel;
        // The poster counts as loaded only once its icon is as wide as the label, so an unscaled
        // or missing image keeps the wait going along with the cast text.
        Harness.waitFor("the details", () -> "Ann Lee, Tom Reed".equals(((JTextArea) Harness.get(frame.movieDetailView, "castArea")).getText())
                && poster.getIcon().getIconWidth() == poster.getWidth());
        assertEquals("Fast Road", frame.movieDetailView.titleValue.getText());
        assertEquals("7.4", frame.movieDetailView.ratingValue.getText());
        assertEquals("Action", frame.movieDetailView.genresValue.getText());
        assertEquals("A courier races across the country.", ((JTextArea) Harness.get(frame.movieDetailView, "plotArea")).getText());
        // Each named component must sit strictly lower than the one before; starting from -1 lets
        // the first pass even at y 0.
        int above = -1;
        for (String name : new String[] {"castLabel", "castScroll", "plotLabel", "plotScroll"}) {
            int y = ((Component) Harness.get(frame.movieDetailView, name)).getY();
            assertTrue(name + " stands below the one before", y > above);
            above = y;
        }

        Harness.click(Harness.get(frame.movieDetailView, "playMoviePanel"));
        waitForPlayback();
    }

    @Test
    public void musicAndQuranShowTheirCategoriesAndAnItemPlaysAtOnce() throws Exception {
        Harness.click(frame.musicPanel);
        assertEquals("Jazz", tiles(CategoryPanel.class, 2).get(1).categoryLabel.getText());

        Harness.click(frame.quranPanel);
        // Waiting for the filter first stops the music tiles still on screen from satisfying the
        // count of two below.
        Harness.waitFor("the quran categories", () -> frame.categoryFilter == "quran");
        List<CategoryPanel> categories = tiles(CategoryPanel.class, 2);
        assertEquals("Recitations", categories.get(0).categoryLabel.getText());

        Harness.click(categories.get(0));
        List<PosterCardPanel> items = tiles(PosterCardPanel.class, 2);
        assertEquals("Al-Fatiha", items.get(0).titleLabel.getText());
        Harness.click(items.get(0));
        waitForPlayback();
    }

    @Test
    public void netflixShowsTheMoviesOfTheNetflixCategory() throws Exception {
        // The posters are expected to show straight away, with no category tiles to pick first.
        Harness.click(frame.netflixPanel);
        List<PosterCardPanel> posters = tiles(PosterCardPanel.class, 2);
        assertEquals("Blue Harbor", posters.get(0).titleLabel.getText());
        assertEquals("Paper Moon", posters.get(1).titleLabel.getText());
    }

    @Test
    public void seriesShowGenresSeriesSeasonsAndEpisodesThatPlay() throws Exception {
        Harness.click(frame.seriesPanel);
        List<CategoryPanel> genres = tiles(CategoryPanel.class, 2);
        assertEquals("Drama", genres.get(0).categoryLabel.getText());

        Harness.click(genres.get(0));
        List<PosterCardPanel> series = tiles(PosterCardPanel.class, 2);
        assertEquals("River House", series.get(0).titleLabel.getText());

        Harness.click(series.get(0));
        // Seasons and episodes go into the detail view's own panels, not the grid, so the tile
        // helper is pointed at them.
        List<LiveHeaderPanel> seasons = tiles(Harness.get(frame.detailView, "seasonsPanel"), LiveHeaderPanel.class, 2);
        assertEquals("Season 2", seasons.get(1).titleLabel.getText());
        assertEquals("River House", frame.detailView.titleValue.getText());

        Harness.click(seasons.get(1));
        List<LiveHeaderPanel> episodes = tiles(Harness.get(frame.detailView, "episodesPanel"), LiveHeaderPanel.class, 2);
        assertEquals("Open Doors", episodes.get(1).titleLabel.getText());
        Harness.click(episodes.get(1));
        waitForPlayback();
    }

    @Test
    public void settingsShowHostInfoRefreshAndReset() throws Exception {
        // Set first so the info dialog shows this code; no MAC address is expected, so it reads
        // null.
        Config.accessCode = "c9";
        Harness.click(frame.settingsPanel);
        List<LiveHeaderPanel> actions = tiles(frame.settingsView, LiveHeaderPanel.class, 3);
        assertEquals(4, (int) Harness.get(frame, "currentView"));

        Harness.click(actions.get(0));
        assertEquals("Code: c9\nMac address: null", Harness.answerDialog(JOptionPane.OK_OPTION));

        // The store is emptied so the refresh can be seen bringing the two packages back.
        AppDatabase.getInstance().clearCategories();
        Harness.click(actions.get(1));
        // The first dialog is a yes/no confirmation; the success message follows it.
        Harness.answerDialog(JOptionPane.YES_OPTION);
        assertEquals("Packages has been updated successfully", Harness.answerDialog(JOptionPane.OK_OPTION));
        assertEquals(2, AppDatabase.getInstance().loadCategories().size());

        // Stored so the reset can be seen removing it, along with the categories and channels,
        // before the login window returns.
        AppDatabase.getInstance().saveMeta("META_DATA_ACTIVATION_CODE", "c9");
        Harness.click(actions.get(2));
        Harness.answerDialog(JOptionPane.YES_OPTION);
        Harness.waitFor("the activation window", () -> !frame.isDisplayable()
                && Frame.getFrames()[Frame.getFrames().length - 1] instanceof LoginFrame);
        assertEquals(0, AppDatabase.getInstance().loadCategories().size());
        assertEquals(0, AppDatabase.getInstance().loadChannels().size());
        assertNull(AppDatabase.getInstance().getMeta("META_DATA_ACTIVATION_CODE"));
    }

    @Test
    public void backPanelHidesAndShowsTheSidebar() throws Exception {
        // Each click toggles the static sidebar.
        Harness.click(frame.backPanel);
        Harness.waitFor("the sidebar hidden", () -> !MasterFrame.sidebar.isVisible());
        Harness.click(frame.backPanel);
        Harness.waitFor("the sidebar shown", () -> MasterFrame.sidebar.isVisible());
    }
}
