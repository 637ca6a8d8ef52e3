/*
 * Only clicks reach the frame's listener. Pressed, released, entered and exited recolor the row
 * through SpuListFrame.setItemColor with the frame's colorHover, colorActive, colorActive and
 * colorNormal. The index and row are fixed at construction, so each track row needs its own
 * instance.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.ui.frame.details.CategoryPanel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import uk.co.caprica.vlcj.player.TrackDescription;

/**
 * Handles one track row in SpuListFrame. A click reports the row's position in the track list.
 */
final class TrackMouseListener implements MouseListener {

    private SpuListFrame frame;
    private int index;
    private TrackDescription track;
    private CategoryPanel item;

    TrackMouseListener(SpuListFrame spuListFrame, int itemIndex, TrackDescription itemTrack, CategoryPanel spuItem) {
        frame = spuListFrame;
        index = itemIndex;
        track = itemTrack;
        item = spuItem;
    }

    @Override
    public final void mouseClicked(MouseEvent arg0) {
        // With no listener set, a click does nothing, while the row still recolors on the other
        // events.
        if (frame.listener != null) {
            frame.listener.onSelect(index);
        }
    }

    @Override
    public final void mousePressed(MouseEvent arg0) {
        SpuListFrame.setItemColor(frame, item, frame.colorHover);
    }

    @Override
    public final void mouseReleased(MouseEvent arg0) {
        SpuListFrame.setItemColor(frame, item, frame.colorActive);
    }

    @Override
    public final void mouseEntered(MouseEvent arg0) {
        SpuListFrame.setItemColor(frame, item, frame.colorActive);
    }

    @Override
    public final void mouseExited(MouseEvent arg0) {
        SpuListFrame.setItemColor(frame, item, frame.colorNormal);
    }

}
