/*
 * A window shows a scrolling list of track descriptions as clickable panels and reports the
 * clicked position to a TrackSelectionListener. Callers set tracks and the listener, then call
 * refreshItems, which rebuilds every panel from the list. Hover colours change a panel's
 * background on mouse enter and exit. The layout built in initComponents is replaced on each
 * refresh by a wrapping flow layout.
 */
package com.talnovik.jiptv.ui.frame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.OverlayLayout;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

import com.talnovik.jiptv.ui.frame.details.CategoryPanel;

import uk.co.caprica.vlcj.player.TrackDescription;

public class SpuListFrame extends JFrame {
    /**
     * RGB components for item backgrounds: the normal colour is restored on mouse exit and the
     * hover colour is applied on mouse enter.
     */
    final int[] colorNormal = {51, 51, 51};
    final int[] colorHover = {60, 60, 60};
    final int[] colorActive = {55, 55, 55};
    /**
     * Raw list. refreshItems casts each element to TrackDescription, so any other element type
     * throws ClassCastException. It must be set before refreshItems runs.
     */
    public List tracks;
    /**
     * It must be set before any item is clicked, or the click handler throws NullPointerException.
     */
    TrackSelectionListener listener;
    public final void setListener(TrackSelectionListener listener) {
        this.listener = listener;
    }
    public final void refreshItems() {
        // A panel narrower than 400 px, or not laid out yet, still takes one item per row.
        int lineItems = Math.max(1, listPanel.getWidth() / 400); // items per row
        // Each row is about 90 px tall, and integer division drops any fraction. For example,
        // width 400 and 5 tracks give 1 per line and 450 px, so the preferred height is 455.
        int listHeight = tracks.size() * 90 / lineItems;
        // This drops earlier panels with their mouse listeners, so repeated refreshes do not stack
        // duplicates.
        listPanel.removeAll();
        // The preferred height is what the scroll pane measures to decide whether vertical
        // scrolling is needed.
        listPanel.setPreferredSize(new Dimension(listPanel.getWidth(), listHeight + 5));
        // Replaces the GroupLayout from initComponents with a centred flow layout that wraps
        // panels to the width and leaves 5 px between rows.
        listPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));
        for (int i = 0; i < tracks.size(); i++) {
            // A final copy gives each click handler its own position rather than the loop
            // counter's last value.
            final int index = i;
            final TrackDescription desc = (TrackDescription) tracks.get(i);
            final CategoryPanel cp = new CategoryPanel();
            cp.categoryLabel.setText(desc.description());
            cp.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // The index is the element's position when refreshItems ran. If tracks changes
                    // without a refresh, it may point to a different element.
                    listener.onSelect(index);
                }
                @Override
                public void mouseEntered(MouseEvent e) {
                    cp.setBackground(new Color(colorHover[0], colorHover[1], colorHover[2]));
                    cp.updateUI();
                }
                @Override
                public void mouseExited(MouseEvent e) {
                    cp.setBackground(new Color(colorNormal[0], colorNormal[1], colorNormal[2]));
                    cp.updateUI();
                }
            });
            listPanel.add(cp);
        }
        // Forces the new children to be laid out and repainted.
        listPanel.updateUI();
    }
    public SpuListFrame() {
        initComponents();
    }
    static void setItemColor(SpuListFrame frame, CategoryPanel item, int[] color) {
        item.setBackground(new Color(color[0], color[1], color[2]));
    }
    @SuppressWarnings("unchecked")
    private void initComponents() {

        scrollPane = new JScrollPane();
        listPanel = new JPanel();

        // The later DISPOSE_ON_CLOSE overrides this, so closing the window disposes only this
        // frame.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setName("Subtitles");
        setPreferredSize(new Dimension(400, 500));
        setResizable(false);
        // OverlayLayout makes the single scroll pane fill the content pane.
        getContentPane().setLayout(new OverlayLayout(getContentPane()));

        scrollPane.setBorder(null);
        // With no horizontal scrolling, items must wrap within the width.
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);


        listPanel.setBackground(new Color(33, 33, 33));

        GroupLayout listPanelLayout = new GroupLayout(listPanel);
        listPanel.setLayout(listPanelLayout);
        listPanelLayout.setHorizontalGroup(
                listPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE)
        );
        listPanelLayout.setVerticalGroup(
                listPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 500, Short.MAX_VALUE)
        );
        scrollPane.setViewportView(listPanel);

        getContentPane().add(scrollPane);

        // Sizes the frame from its preferred 400x500 before centring it on screen.
        pack();
        setLocationRelativeTo(null);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The icon resource must be on the classpath at this path.
        setIconImage(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/ic_launcher.png")).getImage());
    }
    public static void main(String args[]) {
        try {
            // Nimbus is used when installed, and otherwise the default look and feel stays.
            // Failures are logged and startup continues.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(SpuListFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(SpuListFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(SpuListFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(SpuListFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        EventQueue.invokeLater(new SpuListLauncher());
    }
    private JPanel listPanel;

    private JScrollPane scrollPane;
}
