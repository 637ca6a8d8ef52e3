/*
 * Mouse handler for one category tile in MasterFrame. A click asks ContentRepository for that
 * category's movies under the frame's current categoryFilter, and the result comes back through
 * CategoryLoadCallback, which reaches the frame through this listener. The other four events only
 * recolor the tile: pressed uses hoverColor, released and entered use pressedColor, and exited
 * returns it to panelColor.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.ContentRepository;
import com.talnovik.jiptv.model.Category;
import com.talnovik.jiptv.ui.frame.details.CategoryPanel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class CategoryMouseListener implements MouseListener {

    /**
     * Package-visible because CategoryLoadCallback reads the frame through this field.
     */
    final MasterFrame frame;
    private CategoryPanel button;
    private Category category;

    CategoryMouseListener(MasterFrame masterFrame, Category category, CategoryPanel tile) {
        frame = masterFrame;
        this.category = category;
        button = tile;
    }

    @Override
    public final void mouseClicked(MouseEvent arg0) {
        ContentRepository.getInstance().loadMovies(frame.categoryFilter, category.id, new CategoryLoadCallback(this));
    }

    @Override
    public final void mousePressed(MouseEvent arg0) {
        MasterFrame.setButtonColor(frame, button, frame.hoverColor);
    }

    @Override
    public final void mouseReleased(MouseEvent arg0) {
        MasterFrame.setButtonColor(frame, button, frame.pressedColor);
    }

    @Override
    public final void mouseEntered(MouseEvent arg0) {
        MasterFrame.setButtonColor(frame, button, frame.pressedColor);
    }

    @Override
    public final void mouseExited(MouseEvent arg0) {
        MasterFrame.setButtonColor(frame, button, frame.panelColor);
    }

}
