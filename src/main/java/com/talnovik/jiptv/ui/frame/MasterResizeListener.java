/*
 * Keeps the master frame's content matched to the window size on every resize. The content panel
 * takes the full window size, while the player gets the window minus the sidebar width and the top
 * bar height.
 */
package com.talnovik.jiptv.ui.frame;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class MasterResizeListener extends ComponentAdapter {
    private MasterFrame masterFrame;

    MasterResizeListener(MasterFrame frame) {
        masterFrame = frame;
    }

    @Override
    public final void componentResized(ComponentEvent ev) {
        Dimension windowSize = masterFrame.getSize();
        // Example: a 1280x720 window with a 200 px sidebar and a 60 px top bar gives the player
        // 1080x660.
        Dimension contentSize = new Dimension(windowSize.width - MasterFrame.sidebar.getSize().width, windowSize.height - masterFrame.topBar.getSize().height);

        masterFrame.contentPanel.setSize(windowSize);
        masterFrame.contentPanel.setPreferredSize(windowSize);

        masterFrame.playerView.resizeComponents(contentSize);
    }
}
