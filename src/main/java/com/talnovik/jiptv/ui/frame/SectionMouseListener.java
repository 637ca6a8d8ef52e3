/*
 * Handles the sidebar entry drawn by settingsPanel. A click switches the master frame to view 4
 * and gives keyboard focus back to the frame, and mouse hover and press events recolour
 * settingsPanel.
 */
package com.talnovik.jiptv.ui.frame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class SectionMouseListener implements MouseListener {
    private MasterFrame masterFrame;

    SectionMouseListener(MasterFrame frame) {
        this.masterFrame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent me) {
        // Unlike the category entries, nothing is loaded here; switching the view is the whole
        // action.
        MasterFrame.switchView(masterFrame, 4);
        masterFrame.requestFocusInWindow();
    }

    @Override
    public final void mousePressed(MouseEvent me) {
        // As in the other sidebar listeners, pressing sets hoverColor, entering and releasing set
        // pressedColor, and leaving restores panelColor.
        MasterFrame.setPanelColor(masterFrame, masterFrame.settingsPanel, masterFrame.hoverColor);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.settingsPanel, masterFrame.pressedColor);
    }

    @Override
    public final void mouseEntered(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.settingsPanel, masterFrame.pressedColor);
    }

    @Override
    public final void mouseExited(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, masterFrame.settingsPanel, masterFrame.panelColor);
    }
}
