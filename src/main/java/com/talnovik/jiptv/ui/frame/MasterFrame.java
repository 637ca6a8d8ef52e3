/*
 * Builds the main window and lets other classes drive it: each sidebar entry, the top bar's back
 * panel and the frame itself get listener objects that are handed this frame, and the static
 * helpers below take the frame as a parameter so those objects can switch views, recolour entries
 * and enter or leave full screen. The showX methods pass a list field to showTiles, which rebuilds
 * the tile grid of view 0 on the event thread and then asks ImageCache to fill each tile's image
 * label. currentView and previousView follow the card on screen, so Escape can return from the
 * player. initComponents must run before anything touches a panel field.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.HardwareInfo;
import com.talnovik.jiptv.ImageCache;
import com.talnovik.jiptv.model.Category;
import com.talnovik.jiptv.model.Channel;
import com.talnovik.jiptv.model.Genre;
import com.talnovik.jiptv.model.Movie;
import com.talnovik.jiptv.model.PackageItem;
import com.talnovik.jiptv.ui.frame.details.CategoryPanel;
import com.talnovik.jiptv.ui.frame.details.CategoryPanel2;
import com.talnovik.jiptv.ui.frame.details.ClickCallback;
import com.talnovik.jiptv.ui.frame.details.DetailPanel;
import com.talnovik.jiptv.ui.frame.details.LiveHeaderPanel;
import com.talnovik.jiptv.ui.frame.details.LiveTvPanel;
import com.talnovik.jiptv.ui.frame.details.MovieDetailPanel;
import com.talnovik.jiptv.ui.frame.details.PosterCardPanel;
import com.talnovik.jiptv.ui.frame.details.ScrollContainerPanel;
import com.talnovik.jiptv.ui.frame.details.VideoPlayerPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Main window: a top bar, the sidebar entries and the views they open. View 0 is the tile grid,
 * 1 the player, 2 a movie's details, 3 a series' details and 4 the settings.
 */
public class MasterFrame extends JFrame {

    /**
     * initComponents has to come first, because every panel field is null until it runs and each
     * registration below uses one. pack then sizes the window to contentPanel's 1280x720 preferred
     * size plus the frame decorations, and setLocationRelativeTo(null) centres it on the screen.
     */
    public MasterFrame() {
        initComponents();

        // The path starts with a slash, so the icon is looked up from the classpath root rather
        // than next to this class.
        this.setIconImage(new ImageIcon(this.getClass().getResource("/com/talnovik/jiptv/res/image/ic_launcher.png")).getImage());

        // AutoClickTask clicks the first mouse listener of livePanel.
        livePanel.addMouseListener(new LiveCategoryMouseListener(this));
        // Each listener is given this frame. The static helpers take the frame explicitly, so a
        // listener can change views and colours through them without being an inner class.
        moviesPanel.addMouseListener(new MoviesCategoryMouseListener(this));
        seriesPanel.addMouseListener(new SeriesCategoryMouseListener(this));
        musicPanel.addMouseListener(new MusicMouseListener(this));
        quranPanel.addMouseListener(new QuranMouseListener(this));
        netflixPanel.addMouseListener(new NetflixMouseListener(this));
        settingsPanel.addMouseListener(new SectionMouseListener(this));
        backPanel.addMouseListener(new ToggleMouseListener(this));

        // Key events reach the frame only while it holds the keyboard focus. That is why the
        // player's overlay hands the focus back to the window when it is clicked.
        addKeyListener(new KeyReleaseHandler(this));
        addFocusListener(new FocusHandler(this));
        addComponentListener(new MasterResizeListener(this));

        // These callbacks have to be set before the views are used: the player's expand and
        // collapse do nothing while their callback is null.
        playerView.setFullScreenCallback(new MenuActionListener(this));
        movieDetailView.setPlayListener(new ContentCallback(this));
        movieDetailView.setTrailerListener(new NoOpCategoryListener(this));
        detailView.setListener(new ChannelSelectCallback(this));

        // The tiles appear left to right in view 4 in the order they are added here.
        addSettingsTile("Host info", new HostInfoAction(this));
        addSettingsTile("Refresh packages", new RefreshConfirmAction(this));
        addSettingsTile("Reset", new ResetConfirmAction(this));

        pack();
        setLocationRelativeTo(null);

        // Shows the live categories shortly after the window opens.
        new Timer(true).schedule(new AutoClickTask(this), 500);
    }

    /**
     * Each show method passes a kind code that picks the tile type in showTiles. The list is
     * captured now but read later on the event thread, so a field that is still null makes the
     * loop there throw.
     */
    public final void showLiveCategories() {
        showTiles(0, liveCategories);
    }

    public final void showChannels() {
        showTiles(1, channels);
    }

    public final void showMovieCategories() {
        showTiles(2, movieCategories);
    }

    public final void showMovies() {
        showTiles(3, movies);
    }

    public final void showSeriesCategories() {
        showTiles(4, seriesCategories);
    }

    public final void showSeriesList() {
        showTiles(5, seriesList);
    }

    /**
     * Fills view 0 with one tile an item and shows it. The lists arrive on request threads, so
     * this runs on the event thread. The grid is laid out before the images load, because
     * ImageLoadWorker scales each image to its label's size.
     */
    private void showTiles(final int kind, final List items) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                JPanel grid = gridView.innerPanel;
                // labels and urls are parallel lists, so url i is loaded into label i. Kinds 2 and
                // 4 add to neither, so their tiles never get an image.
                List labels = new ArrayList();
                List urls = new ArrayList();

                // removeAll drops the previous tiles together with their mouse listeners before
                // the new ones are added.
                grid.removeAll();
                grid.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));
                for (Object item : items) {
                    // Kinds 0 to 4 each cast to a fixed type. Any other kind, 5 included, falls to
                    // the last branch and casts to PackageItem. A list holding the wrong type
                    // throws ClassCastException on the event thread.
                    if (kind == 0) {
                        HardwareInfo info = (HardwareInfo) item;
                        CategoryPanel2 tile = new CategoryPanel2();
                        tile.titleLabel.setText(info.title);
                        tile.addMouseListener(new CategoryMouseListener2(MasterFrame.this, info, tile));
                        labels.add(tile.iconLabel);
                        urls.add(info.image);
                        grid.add(tile);
                    } else if (kind == 1) {
                        Channel channel = (Channel) item;
                        LiveTvPanel tile = new LiveTvPanel();
                        tile.titleLabel.setText(channel.title);
                        tile.addMouseListener(new LaunchMouseListener(MasterFrame.this, channel, tile));
                        labels.add(tile.iconLabel);
                        urls.add(channel.image);
                        grid.add(tile);
                    } else if (kind == 2) {
                        Category category = (Category) item;
                        CategoryPanel tile = new CategoryPanel();
                        tile.categoryLabel.setText(category.title);
                        tile.addMouseListener(new CategoryMouseListener(MasterFrame.this, category, tile));
                        grid.add(tile);
                    } else if (kind == 3) {
                        Movie movie = (Movie) item;
                        PosterCardPanel tile = new PosterCardPanel();
                        tile.titleLabel.setText(movie.title);
                        tile.addMouseListener(new ChannelMouseListener(MasterFrame.this, movie, tile));
                        labels.add(tile.posterLabel);
                        urls.add(movie.image);
                        grid.add(tile);
                    } else if (kind == 4) {
                        Genre genre = (Genre) item;
                        CategoryPanel tile = new CategoryPanel();
                        tile.categoryLabel.setText(genre.title);
                        tile.addMouseListener(new GenreMouseListener(MasterFrame.this, genre, tile));
                        grid.add(tile);
                    } else {
                        PackageItem series = (PackageItem) item;
                        PosterCardPanel tile = new PosterCardPanel();
                        tile.titleLabel.setText(series.name);
                        tile.addMouseListener(new PackageMouseListener(MasterFrame.this, series, tile));
                        labels.add(tile.posterLabel);
                        urls.add(series.icon);
                        grid.add(tile);
                    }
                }

                // The scroll pane needs the grid's height: rows of tiles of the first one's size,
                // 10 px apart, inside the 20 px border.
                if (grid.getComponentCount() > 0) {
                    Dimension tileSize = grid.getComponent(0).getPreferredSize();
                    // Example: a view 1000 px wide with 380x85 category tiles gives (1000 - 60) /
                    // 390 = 2 columns. Five tiles then need (5 + 2 - 1) / 2 = 3 rows, so the grid
                    // is 3 * 95 + 50 = 335 px high. Math.max keeps at least one column when the
                    // view is narrower than a tile, which also avoids dividing by zero below. The
                    // width of 0 leaves the width to the scroll pane.
                    int columns = Math.max(1, (gridView.getWidth() - 60) / (tileSize.width + 10));
                    int rows = (grid.getComponentCount() + columns - 1) / columns;
                    grid.setPreferredSize(new Dimension(0, rows * (tileSize.height + 10) + 50));
                }

                // The card is shown first, so that validate lays out tiles that are on screen.
                // validate works synchronously, so each label already has its final size when
                // loadImage runs below.
                switchView(MasterFrame.this, 0);
                gridView.invalidate();
                gridView.validate();
                gridView.repaint();

                for (int i = 0; i < labels.size(); i++) {
                    ImageCache.getInstance().loadImage((String) urls.get(i), (JLabel) labels.get(i));
                }
            }
        });
    }

    /**
     * Shows view n. Opening the player keeps the view it replaces, for Escape to go back to.
     */
    static void switchView(MasterFrame frame, int view) {
        // Example: going from the grid (0) to the player stores 0. Opening the player again while
        // it is already on screen keeps that 0, so Escape never returns to the player itself.
        if (view == 1 && frame.currentView != 1) {
            frame.previousView = frame.currentView;
        }
        frame.currentView = view;
        ((CardLayout) frame.viewPanel.getLayout()).show(frame.viewPanel, "" + view);

        // The player is re-laid out at its current size, which also moves the overlay over the
        // video surface.
        if (view == 1) {
            frame.playerView.resizeComponents(frame.playerView.getSize());
        }
        // The overlay stays null until the player panel's addNotify runs. It is shown only on the
        // player card and only while this frame has the focus.
        if (frame.playerView.overlay != null) {
            frame.playerView.overlay.setVisible(view == 1 && frame.isFocused());
        }
    }

    /**
     * Marks sidebar entry n, counted in sidebar order, as the current one. Any other n, such as 9,
     * clears the mark.
     */
    static void switchPanel(MasterFrame frame, int n) {
        // The array has to follow the order in which initComponents adds the entries, because n is
        // an index into it. Every entry other than n is reset to panelColor.
        JPanel[] entries = {frame.livePanel, frame.moviesPanel, frame.seriesPanel, frame.musicPanel,
            frame.quranPanel, frame.netflixPanel, frame.settingsPanel};
        for (int i = 0; i < entries.length; i++) {
            setPanelColor(frame, entries[i], i == n ? frame.pressedColor : frame.panelColor);
        }
    }

    static void setPanelColor(MasterFrame frame, JPanel panel, int[] color) {
        // Each colour is an RGB triple. Any component outside 0 to 255 makes the Color constructor
        // throw IllegalArgumentException.
        panel.setBackground(new Color(color[0], color[1], color[2]));
    }

    static void setButtonColor(MasterFrame frame, JPanel button, int[] color) {
        setPanelColor(frame, button, color);
    }

    static void openMovie(MasterFrame frame, Movie movie) {
        // Neither this nor openPackage switches the card, so the caller has to show view 2 or 3
        // itself.
        frame.movieDetailView.clearFields();
        frame.movieDetailView.showMovie(movie);
    }

    static void openPackage(MasterFrame frame, PackageItem packageItem) {
        frame.detailView.clear();
        frame.detailView.showItem(packageItem);
    }

    static void toggleSidebar(MasterFrame frame) {
        // sidebar is a static field, so this acts on the sidebar built by the frame that was
        // constructed last.
        sidebar.setVisible(!sidebar.isVisible());
    }

    static void enterFullScreen(MasterFrame frame) {
        // Only this method hides the top bar. handleKeyReleased relies on that to tell that the
        // window is in full screen. restoreLayout undoes all three steps.
        frame.topBar.setVisible(false);
        sidebar.setVisible(false);
        frame.setExtendedState(MAXIMIZED_BOTH);
    }

    final void restoreLayout() {
        topBar.setVisible(true);
        sidebar.setVisible(true);
        setExtendedState(NORMAL);
    }

    /**
     * Escape leaves full screen, through the player's collapse button so that its icon follows.
     * Out of full screen it stops the playback started from a list and goes back to that list.
     */
    static void handleKeyReleased(MasterFrame frame, KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.VK_ESCAPE) {
            return;
        }
        if (!frame.topBar.isVisible()) {
            // The collapse button's first mouse listener is called with a null event, so that
            // listener must not read its argument.
            frame.playerView.controlPanel.expandPanel.getMouseListeners()[0].mouseClicked(null);
        } else if (playing) {
            frame.playerView.stop();
            // Clearing the shared flag makes a second Escape do nothing until another tile starts
            // playback.
            playing = false;
            switchView(frame, frame.previousView);
        }
    }

    static void handleFocusGained(MasterFrame frame, FocusEvent event) {
        // Brings the overlay back when the focus returns while the player card is showing.
        if (frame.currentView == 1 && frame.playerView.overlay != null) {
            frame.playerView.overlay.setVisible(true);
        }
    }

    /**
     * The overlay hides only when the focus leaves the window: a control of the window that takes
     * the focus, such as the seek slider, leaves it there to hand the focus back on a click.
     */
    static void handleFocusLost(MasterFrame frame, FocusEvent event) {
        // The opposite component is null when the focus moves to another application or to nothing
        // at all.
        Component opposite = event.getOppositeComponent();
        if (frame.playerView.overlay != null
                && (opposite == null || SwingUtilities.getWindowAncestor(opposite) != frame)) {
            frame.playerView.overlay.setVisible(false);
        }
    }

    private void addSettingsTile(String title, final ClickCallback action) {
        LiveHeaderPanel tile = new LiveHeaderPanel();
        tile.titleLabel.setText(title);
        // Every click on the tile runs the action once, on the event thread.
        tile.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                action.onClick();
            }
        });
        settingsView.add(tile);
    }

    private LiveHeaderPanel addSidebarEntry(String title) {
        LiveHeaderPanel entry = new LiveHeaderPanel();
        entry.titleLabel.setText(title);
        // The width of 200 equals the sidebar's preferred width, so the FlowLayout puts one entry
        // on each row. Seven entries at 70 px with a 2 px gap take about 7 * 72 + 2 = 506 px of
        // the sidebar's 660.
        entry.setPreferredSize(new Dimension(200, 70));
        sidebar.add(entry);
        return entry;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        contentPanel = new JPanel();
        topBar = new JPanel();
        backPanel = new JPanel();
        backLabel = new JLabel();
        titleLabel = new JLabel();
        sidebar = new JPanel();
        viewPanel = new JPanel();
        gridView = new ScrollContainerPanel();
        playerView = new VideoPlayerPanel();
        movieDetailView = new MovieDetailPanel();
        detailView = new DetailPanel();
        settingsView = new JPanel();

        // Closing this window exits the whole application.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("MyHD");
        setBackground(new Color(30, 30, 30));
        setName("master_frame"); // NOI18N

        contentPanel.setBackground(new Color(30, 30, 30));
        contentPanel.setPreferredSize(new Dimension(1280, 720));
        contentPanel.setLayout(new BorderLayout());

        topBar.setBackground(new Color(41, 42, 51));
        topBar.setPreferredSize(new Dimension(1280, 60));
        topBar.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        backPanel.setBackground(new Color(51, 51, 51));
        backPanel.setPreferredSize(new Dimension(60, 60));
        backPanel.setLayout(new BorderLayout());
        backLabel.setFont(new Font("Tahoma", 1, 28));
        backLabel.setForeground(new Color(255, 255, 255));
        backLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // The three-bar menu glyph.
        backLabel.setText("\u2261");
        backPanel.add(backLabel);
        topBar.add(backPanel);

        titleLabel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        titleLabel.setForeground(new Color(255, 255, 255));
        titleLabel.setText("    MyHD IPTV");
        topBar.add(titleLabel);
        contentPanel.add(topBar, BorderLayout.NORTH);

        sidebar.setBackground(new Color(37, 37, 38));
        sidebar.setPreferredSize(new Dimension(200, 660));
        // No horizontal gap, and 2 px between rows, so the entries stack flush with thin
        // separators.
        sidebar.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 2));
        livePanel = addSidebarEntry("Live TV");
        moviesPanel = addSidebarEntry("Movies");
        seriesPanel = addSidebarEntry("Series");
        musicPanel = addSidebarEntry("Music");
        quranPanel = addSidebarEntry("Quran");
        netflixPanel = addSidebarEntry("Netflix");
        settingsPanel = addSidebarEntry("Settings");
        contentPanel.add(sidebar, BorderLayout.WEST);

        settingsView.setBackground(new Color(30, 30, 30));
        settingsView.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 20));

        // The card names are the strings "0" to "4", which switchView builds with "" + view. A new
        // view needs the next number as its name.
        viewPanel.setLayout(new CardLayout());
        viewPanel.add(gridView, "0");
        viewPanel.add(playerView, "1");
        viewPanel.add(movieDetailView, "2");
        viewPanel.add(detailView, "3");
        viewPanel.add(settingsView, "4");
        contentPanel.add(viewPanel, BorderLayout.CENTER);

        getContentPane().add(contentPanel, BorderLayout.CENTER);
    }

    /**
     * Each section has a reassignable list that starts null and is the one passed to showTiles,
     * next to a final all- list that starts empty.
     */
    List liveCategories;
    final List allLiveCategories = new ArrayList();
    List channels;
    final List allChannels = new ArrayList();
    List movieCategories;
    final List allMovieCategories = new ArrayList();
    List movies;
    final List allMovies = new ArrayList();
    List seriesCategories;
    final List allSeriesCategories = new ArrayList();
    List seriesList;
    final List allSeries = new ArrayList();
    /**
     * Which section last filled the movie lists: "" for movies, "music" or "quran". The
     * listeners compare it by reference with these literals.
     */
    String categoryFilter = "";
    /** Set when a tile starts playback, so that Escape stops it and goes back to the list. */
    static boolean playing;

    /**
     * These are RGB triples. panelColor is the resting shade and pressedColor marks the current
     * sidebar entry.
     */
    final int[] panelColor = {51, 51, 51};
    final int[] hoverColor = {55, 55, 55};
    final int[] pressedColor = {60, 60, 60};

    /**
     * Both start at 0, the grid card, which CardLayout shows first because it was added first.
     */
    private int currentView;
    private int previousView;

    /**
     * Static, shared by every MasterFrame. toggleSidebar and enterFullScreen reach it through the
     * class, not through their frame argument.
     */
    static JPanel sidebar;
    JPanel contentPanel;
    JPanel topBar;
    JPanel backPanel;
    private JLabel backLabel;
    private JLabel titleLabel;
    JPanel livePanel;
    JPanel moviesPanel;
    JPanel seriesPanel;
    JPanel musicPanel;
    JPanel quranPanel;
    JPanel netflixPanel;
    JPanel settingsPanel;
    private JPanel viewPanel;
    ScrollContainerPanel gridView;
    VideoPlayerPanel playerView;
    MovieDetailPanel movieDetailView;
    DetailPanel detailView;
    JPanel settingsView;
}
