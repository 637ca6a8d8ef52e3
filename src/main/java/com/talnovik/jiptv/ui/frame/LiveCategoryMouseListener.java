/*
 * Drives the live TV sidebar entry. The first click loads categories through LiveCategoryCallback,
 * and later clicks rebuild liveCategories from the cached allLiveCategories without a new request.
 * Mouse hover and press events recolour livePanel.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.ContentRepository;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class LiveCategoryMouseListener implements MouseListener {

    /**
     * Package-private so LiveCategoryCallback can reach the frame.
     */
    final MasterFrame masterFrame;

    LiveCategoryMouseListener(MasterFrame frame) {
        this.masterFrame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent me) {
        // Null means no load has succeeded yet.
        if (masterFrame.liveCategories == null) {
            ContentRepository.getInstance().loadPackages(new LiveCategoryCallback(this), false);
        } else {
            // Clearing and then refilling only works if liveCategories and allLiveCategories are
            // different list objects. The callback keeps them apart by copying into
            // allLiveCategories; if they were one object, clear would empty both.
            masterFrame.liveCategories.clear();
            masterFrame.liveCategories.addAll(masterFrame.allLiveCategories);

            masterFrame.showLiveCategories();
        }
    }

    @Override
    public final void mousePressed(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.livePanel, masterFrame.hoverColor);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.livePanel, masterFrame.pressedColor);
    }

    @Override
    public final void mouseEntered(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.livePanel, masterFrame.pressedColor);
    }

    @Override
    public final void mouseExited(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.livePanel, masterFrame.panelColor);
    }
}
