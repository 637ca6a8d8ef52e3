/*
 * Handles the series sidebar entry. The first click loads series categories through
 * SeriesCategoryCallback, and later clicks rebuild seriesCategories from allSeriesCategories.
 * Mouse hover and press events recolour seriesPanel.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.ContentRepository;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class SeriesCategoryMouseListener implements MouseListener {

    final MasterFrame masterFrame;

    SeriesCategoryMouseListener(MasterFrame frame) {
        this.masterFrame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent me) {
        // This stays null until the callback runs, so every click before then sends another
        // request.
        if (masterFrame.seriesCategories == null) {
            ContentRepository.getInstance().loadSeriesCategories(new SeriesCategoryCallback(this));
        } else {
            // Clearing and then refilling needs the two lists to be different objects; the
            // callback copies into allSeriesCategories to keep them apart. No request is sent on
            // this path.
            masterFrame.seriesCategories.clear();
            masterFrame.seriesCategories.addAll(masterFrame.allSeriesCategories);

            masterFrame.showSeriesCategories();
        }
    }

    @Override
    public final void mousePressed(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.seriesPanel, masterFrame.hoverColor);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.seriesPanel, masterFrame.pressedColor);
    }

    @Override
    public final void mouseEntered(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.seriesPanel, masterFrame.pressedColor);
    }

    @Override
    public final void mouseExited(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.seriesPanel, masterFrame.panelColor);
    }
}
