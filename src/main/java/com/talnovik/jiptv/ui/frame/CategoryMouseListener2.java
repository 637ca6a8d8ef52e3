/*
 * Connects one category tile to the channel loader. Each click asks ContentRepository for that
 * category's channels, and CategoryItemsCallback writes them into the master frame and redraws it.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.HardwareInfo;
import com.talnovik.jiptv.catalog.ContentRepository;
import com.talnovik.jiptv.ui.frame.details.CategoryPanel2;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * One category tile. A click loads the channels for liveCategory.id. The hover colours go to this
 * tile, not to a sidebar entry.
 */
final class CategoryMouseListener2 implements MouseListener {
    private HardwareInfo liveCategory;
    private CategoryPanel2 tile;

    /**
     * Package-private because CategoryItemsCallback reaches the frame through this listener.
     */
    final MasterFrame masterFrame;

    CategoryMouseListener2(MasterFrame frame, HardwareInfo liveCategory, CategoryPanel2 tile) {
        this.masterFrame = frame;
        this.liveCategory = liveCategory;
        this.tile = tile;
    }

    @Override
    public final void mouseClicked(MouseEvent me) {
        // Nothing is cached: every click sends a new request with a new callback.
        ContentRepository.getInstance().loadChannels(liveCategory.id, new CategoryItemsCallback(this));
    }

    @Override
    public final void mousePressed(MouseEvent me) {
        // Pressing sets hoverColor, entering and releasing set pressedColor, and leaving restores
        // panelColor.
        MasterFrame.setPanelColor(masterFrame, tile, masterFrame.hoverColor);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        MasterFrame.setPanelColor(masterFrame, tile, masterFrame.pressedColor);
    }

    @Override
    public final void mouseEntered(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, tile, masterFrame.pressedColor);
    }

    @Override
    public final void mouseExited(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, tile, masterFrame.panelColor);
    }
}
