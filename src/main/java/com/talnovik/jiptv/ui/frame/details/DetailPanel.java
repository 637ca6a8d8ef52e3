/*
 * Shows one series. The left side holds a poster above a column of season tiles. The right side
 * holds the title, rating, date, cast, plot and an area of episode tiles. showItem empties the
 * episodes and asks ContentRepository for the series through a DetailLoader, which stores it in
 * item, fills the text fields and calls showSeasons. Clicking a season tile runs showEpisodes
 * through TileMouseListener. Tile listeners recolor tiles with setTileColor and the three shared
 * shade arrays.
 */
package com.talnovik.jiptv.ui.frame.details;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import com.talnovik.jiptv.catalog.ContentRepository;
import com.talnovik.jiptv.model.Link;
import com.talnovik.jiptv.model.PackageItem;
import com.talnovik.jiptv.model.Section;

public final class DetailPanel extends JPanel {

    /**
     * Stored by setListener and null until then; package-private so helper classes in this package
     * can reach it.
     */
    ItemSelectCallback listener;
    private JLabel ratingLabel;
    private JLabel castLabel;
    private JPanel infoPanel;
    private JScrollPane seasonsScroll;
    private JPanel contentPanel;
    private JScrollPane outerScroll;

    /**
     * Written by DetailLoader when a series arrives and reset to empty text by clear.
     */
    public JLabel dateValue;
    /**
     * Shows the preloader animation until another icon is set; DetailLoader hands it to ImageCache
     * together with the item's icon.
     */
    public JLabel poster;
    public JLabel titleValue;
    public JLabel ratingValue;
    private JLabel dateLabel;

    private JLabel seriesTitleLabel;
    private JLabel plotLabel;

    /**
     * Rebuilt with one tile per season by showSeasons and emptied by clear.
     */
    JPanel seasonsPanel;

    /**
     * Rebuilt by showEpisodes for the chosen season and emptied by showItem before each new
     * series.
     */
    JPanel episodesPanel;
    private JScrollPane episodesScroll;

    /**
     * Read-only, line-wrapping text area that DetailLoader fills with the cast; plotArea below is
     * set up the same way for the plot.
     */
    JTextArea castArea;
    private JScrollPane castScroll;

    JTextArea plotArea;
    private JScrollPane plotScroll;

    /** Creates new form DetailPanel */
    public DetailPanel() {
        // Must run before any other method, since every component field is created there.
        initComponents();
    }

    public final void setListener(ItemSelectCallback listener) {
        this.listener = listener;
    }

    /**
     * Returns the panel to its loading look: preloader poster, no season tiles and empty text. It
     * leaves episodesPanel and item untouched, and showItem empties the episodes.
     */
    public final void clear() {
        poster.setIcon(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/img_preloader_eclipse.gif")));

        seasonsPanel.removeAll();

        titleValue.setText("");
        dateValue.setText("");
        ratingValue.setText("");
        castArea.setText("");
        plotArea.setText("");
    }

    /**
     * Builds the component tree once. outerScroll holds contentPanel, which places the poster and
     * seasons column beside infoPanel. The sample texts set here are placeholders that
     * DetailLoader overwrites.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        outerScroll = new JScrollPane();
        contentPanel = new JPanel();
        poster = new JLabel();
        infoPanel = new JPanel();
        dateValue = new JLabel();
        dateLabel = new JLabel();
        ratingValue = new JLabel();
        ratingLabel = new JLabel();
        titleValue = new JLabel();
        seriesTitleLabel = new JLabel();
        castLabel = new JLabel();
        plotLabel = new JLabel();
        castScroll = new JScrollPane();
        castArea = new JTextArea();
        plotScroll = new JScrollPane();
        plotArea = new JTextArea();
        episodesScroll = new JScrollPane();
        episodesPanel = new JPanel();
        seasonsScroll = new JScrollPane();
        seasonsPanel = new JPanel();

        // outerScroll shows scroll bars when contentPanel needs more room than this panel gets.
        setPreferredSize(new Dimension(800, 500));

        outerScroll.setBorder(null);

        contentPanel.setBackground(new Color(30, 30, 30));

        poster.setHorizontalAlignment(SwingConstants.CENTER);
        poster.setIcon(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/ic_movies.png"))); // NOI18N

        infoPanel.setBackground(new Color(33, 33, 33));

        // Font style 0 is Font.PLAIN and 1 is Font.BOLD, so values are plain 22 pt and their
        // headings bold 24 pt.
        dateValue.setFont(new Font("Tahoma", 0, 22)); // NOI18N
        dateValue.setForeground(new Color(102, 102, 102));
        dateValue.setText("This is the movie title");

        dateLabel.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        dateLabel.setForeground(new Color(102, 102, 102));
        dateLabel.setText("Date");

        ratingValue.setFont(new Font("Tahoma", 0, 22)); // NOI18N
        ratingValue.setForeground(new Color(102, 102, 102));
        ratingValue.setText("This is the movie title");

        ratingLabel.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        ratingLabel.setForeground(new Color(102, 102, 102));
        ratingLabel.setText("Ratting");

        titleValue.setFont(new Font("Tahoma", 0, 22)); // NOI18N
        titleValue.setForeground(new Color(102, 102, 102));
        titleValue.setText("This is the movie title");

        seriesTitleLabel.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        seriesTitleLabel.setForeground(new Color(102, 102, 102));
        seriesTitleLabel.setText("Series Title");
        seriesTitleLabel.setToolTipText("");

        castLabel.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        castLabel.setForeground(new Color(102, 102, 102));
        castLabel.setText("Cast");

        plotLabel.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        plotLabel.setForeground(new Color(102, 102, 102));
        plotLabel.setText("Plot");

        castScroll.setBackground(new Color(249, 249, 249));
        castScroll.setBorder(null);

        // Five rows fix the preferred height, which the vertical layout keeps because it caps the
        // cast area at PREFERRED_SIZE.
        castArea.setEditable(false);
        castArea.setBackground(new Color(35, 35, 35));
        castArea.setColumns(20);
        castArea.setFont(new Font("Monospaced", 0, 24)); // NOI18N
        castArea.setForeground(new Color(102, 102, 102));
        castArea.setLineWrap(true);
        castArea.setRows(5);
        castArea.setText("This is a long text as the movie plot has a long text to se how it will apear on the text area");
        castArea.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        castArea.setCaretColor(new Color(240, 240, 240));
        castScroll.setViewportView(castArea);

        plotScroll.setBackground(new Color(249, 249, 249));
        plotScroll.setBorder(null);

        plotArea.setEditable(false);
        plotArea.setBackground(new Color(35, 35, 35));
        plotArea.setColumns(20);
        plotArea.setFont(new Font("Monospaced", 0, 24)); // NOI18N
        plotArea.setForeground(new Color(102, 102, 102));
        plotArea.setLineWrap(true);
        plotArea.setRows(5);
        plotArea.setText("This is a long text as the movie plot has a long text to se how it will apear on the text area");
        plotArea.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        plotArea.setCaretColor(new Color(240, 240, 240));
        plotScroll.setViewportView(plotArea);

        episodesScroll.setBorder(null);
        // Only vertical scrolling is offered; showEpisodes sizes episodesPanel to its current
        // width and lets its height grow.
        episodesScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        episodesPanel.setBackground(new Color(33, 33, 33));

        // This GroupLayout and its 781 x 249 gap only size the empty panel until showEpisodes
        // installs a FlowLayout.
        GroupLayout episodesPanelLayout = new GroupLayout(episodesPanel);
        episodesPanel.setLayout(episodesPanelLayout);
        episodesPanelLayout.setHorizontalGroup(episodesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 781, Short.MAX_VALUE)
        );
        episodesPanelLayout.setVerticalGroup(episodesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 249, Short.MAX_VALUE)
        );

        episodesScroll.setViewportView(episodesPanel);

        // Horizontally every info component shares one column that stretches to the panel width.
        // Vertically they stack as heading and value pairs, with episodesScroll placed last.
        GroupLayout infoPanelLayout = new GroupLayout(infoPanel);
        infoPanel.setLayout(infoPanelLayout);
        infoPanelLayout.setHorizontalGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(infoPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(episodesScroll)
                    .addComponent(seriesTitleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(titleValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(ratingLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(ratingValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(dateLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(dateValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(castLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(castScroll)
                    .addComponent(plotScroll, GroupLayout.Alignment.TRAILING)
                    .addComponent(plotLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))));
        infoPanelLayout.setVerticalGroup(infoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(infoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(seriesTitleLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(titleValue)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(ratingLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ratingValue)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dateLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dateValue)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(castLabel)
                .addGap(18, 18, 18)
                .addComponent(castScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(19, 19, 19)
                .addComponent(plotLabel)
                .addGap(18, 18, 18)
                .addComponent(plotScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(episodesScroll)));

        seasonsScroll.setBorder(null);

        seasonsPanel.setBackground(new Color(30, 30, 30));

        // As with episodesPanel, the 300 x 562 gap only sizes the empty panel until showSeasons
        // installs a FlowLayout.
        GroupLayout seasonsPanelLayout = new GroupLayout(seasonsPanel);
        seasonsPanel.setLayout(seasonsPanelLayout);
        seasonsPanelLayout.setHorizontalGroup(seasonsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
        seasonsPanelLayout.setVerticalGroup(seasonsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 562, Short.MAX_VALUE)
        );

        seasonsScroll.setViewportView(seasonsPanel);

        // The poster and seasonsScroll sit in a non-resizable group, so the left column keeps
        // their larger preferred width while infoPanel takes the rest.
        GroupLayout layout = new GroupLayout(contentPanel);
        contentPanel.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(poster, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(seasonsScroll))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(infoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));
        // The poster is held at 400 px high, with 10 px margins around the seasons list, and
        // infoPanel spans the full height beside them.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(poster, GroupLayout.PREFERRED_SIZE, 400, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(seasonsScroll)
                .addGap(10, 10, 10))
            .addComponent(infoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        outerScroll.setViewportView(contentPanel);

        GroupLayout layout1 = new GroupLayout(this);
        this.setLayout(layout1);
        layout1.setHorizontalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(outerScroll));
        layout1.setVerticalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(outerScroll, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE));

        // Only the episodes scroll bar gets the themed look; the other scroll panes keep the
        // default UI.
        episodesScroll.getVerticalScrollBar().setUI(new ThemedScrollBarUI(this));

        // Starts the poster in the same preloader state that clear sets.
        poster.setIcon(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/img_preloader_eclipse.gif")));
    }//GEN-END:initComponents

  /**
   * Loads and shows the details of a series.
   *
   * @param packageItem the series to show
   */
  public final void showItem(PackageItem packageItem) {
    // Drops the previous series' episodes first; season tiles are rebuilt later, when DetailLoader
    // calls showSeasons. packageItem must not be null, since its fields are read.
    episodesPanel.removeAll();

    // Only the category and item ids go to the repository; the loader receives the full series and
    // fills this panel.
    ContentRepository.getInstance().loadSeriesDetails(packageItem.categoryId, packageItem.id, new DetailLoader(this));
  }

  /**
   * Fills the seasons panel with one tile per season of the loaded item.
   */
  void showSeasons() {
    // item must already be set, which DetailLoader does before calling this; a null item or season
    // list throws NullPointerException.
    int seasonsCount = item.seasons.size();
    // The current width, which is 0 before the panel has been laid out.
    int panelWidth = seasonsPanel.getWidth();
    // Allots 85 px per season as if each tile had its own row; 4 seasons give 340, so the
    // preferred height is 345.
    int totalPanelHeight = seasonsCount * 85;
    seasonsPanel.removeAll();
    seasonsPanel.setPreferredSize(new Dimension(panelWidth, totalPanelHeight + 5));
    // Replaces the designer GroupLayout with a FlowLayout that centers tiles with 5 px gaps and
    // wraps them into rows.
    seasonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

    //add one by one all the items to the panel
    for (int i = 0; i < seasonsCount; i++) {
      // Every element of item.seasons must be a Section, or the cast throws ClassCastException.
      Section section = (Section) item.seasons.get(i);
      LiveHeaderPanel c = new LiveHeaderPanel();
      c.titleLabel.setText("Season " + section.title);
      // Each listener holds its own Section, so a click shows that season's episodes and hover or
      // press recolors only that tile.
      c.addMouseListener(new TileMouseListener(this, section, c));
      seasonsPanel.add(c);
    }
    // updateUI reinstalls the UI delegate, which revalidates and repaints the panel so the new
    // tiles appear.
    seasonsPanel.updateUI();
  }

  /**
   * Fills the episodes panel with one tile per episode of the given season.
   *
   * @param season the season whose episodes are shown
   */
  void showEpisodes(Section season) {
    // A width of 0, before layout, still yields one column through Math.max, so the division below
    // never divides by zero.
    int panelWidth = episodesPanel.getWidth();
    // estimate the height from 180 px wide columns and 305 px high rows
    int columns = Math.max(1, panelWidth / 180);
    // Example: 800 px gives 4 columns; 10 episodes fill 3 rows, 3 * 305 = 915, so the preferred
    // height is 920.
    int totalPanelHeight = (season.episodes.size() + columns - 1) / columns * 305;

    episodesPanel.removeAll();
    episodesPanel.setPreferredSize(new Dimension(panelWidth, totalPanelHeight + 5));
    episodesPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

    //add one by one all the items to the panel
    for (int i = 0; i < season.episodes.size(); i++) {
      // Every element of season.episodes must be a Link, or the cast throws ClassCastException.
      Link link = (Link) season.episodes.get(i);
      LiveHeaderPanel c = new LiveHeaderPanel();
      c.titleLabel.setText(link.label);
      // Binds the tile to its own Link and to this panel.
      c.addMouseListener(new ItemClickHandler(this, link, c));
      episodesPanel.add(c);
    }
    episodesPanel.updateUI();
  }

  /**
   * color holds red, green and blue from 0 to 255; Color throws IllegalArgumentException outside
   * that range.
   */
  void setTileColor(JPanel tile, int[] color) {
    tile.setBackground(new Color(color[0], color[1], color[2]));
  }

  /**
   * Series last delivered by DetailLoader and read by showSeasons; null until the first load.
   */
  PackageItem item;
  /**
   * Tile shades lighten from base 51 to hover 55 to pressed 60. The arrays are final, but their
   * elements stay mutable and are shared by every listener.
   */
  final int baseColor[] = {51, 51, 51};
  final int pressedColor[] = {60, 60, 60};
  final int hoverColor[] = {55, 55, 55};
}
