/*
 * Mouse handler for one series poster card. A click passes the PackageItem to openPackage and then
 * shows view 3, in that order. Pressed, released, entered and exited recolor the card with
 * hoverColor, pressedColor, pressedColor and panelColor.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.model.PackageItem;
import com.talnovik.jiptv.ui.frame.details.PosterCardPanel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class PackageMouseListener implements MouseListener {

    private MasterFrame frame;
    private PackageItem packageItem;
    private PosterCardPanel view;

    PackageMouseListener(MasterFrame masterFrame, PackageItem packageItem, PosterCardPanel posterCard) {
        frame = masterFrame;
        this.packageItem = packageItem;
        view = posterCard;
    }

    @Override
    public final void mouseClicked(MouseEvent arg0) {
        MasterFrame.openPackage(frame, packageItem);
        MasterFrame.switchView(frame, 3);
    }

    @Override
    public final void mousePressed(MouseEvent arg0) {
        MasterFrame.setButtonColor(frame, view, frame.hoverColor);
    }

    @Override
    public final void mouseReleased(MouseEvent arg0) {
        MasterFrame.setButtonColor(frame, view, frame.pressedColor);
    }

    @Override
    public final void mouseEntered(MouseEvent arg0) {
        MasterFrame.setButtonColor(frame, view, frame.pressedColor);
    }

    @Override
    public final void mouseExited(MouseEvent arg0) {
        MasterFrame.setButtonColor(frame, view, frame.panelColor);
    }

}
