/*
 * Mouse handler for the sidebar toggle: a click calls MasterFrame.toggleSidebar. All color changes
 * go to the frame's own backPanel, with hoverColor on press, pressedColor on release and enter,
 * and panelColor on exit.
 */
package com.talnovik.jiptv.ui.frame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class ToggleMouseListener implements MouseListener {

    private MasterFrame frame;

    ToggleMouseListener(MasterFrame masterFrame) {
        frame = masterFrame;
    }

    @Override
    public final void mouseClicked(MouseEvent arg0) {
        MasterFrame.toggleSidebar(frame);
    }

    @Override
    public final void mousePressed(MouseEvent arg0) {
        MasterFrame.setButtonColor(frame, frame.backPanel, frame.hoverColor);
    }

    @Override
    public final void mouseReleased(MouseEvent arg0) {
        MasterFrame.setButtonColor(frame, frame.backPanel, frame.pressedColor);
    }

    @Override
    public final void mouseEntered(MouseEvent arg0) {
        MasterFrame.setButtonColor(frame, frame.backPanel, frame.pressedColor);
    }

    @Override
    public final void mouseExited(MouseEvent arg0) {
        MasterFrame.setButtonColor(frame, frame.backPanel, frame.panelColor);
    }

}
