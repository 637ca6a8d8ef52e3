/*
 * Mouse handler for one genre tile. A click asks ContentRepository for the genre's series by id
 * alone, with no category filter, and GenreLoadCallback hands the result to the frame through this
 * listener. Pressed, released, entered and exited recolor the tile with hoverColor, pressedColor,
 * pressedColor and panelColor.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.ContentRepository;
import com.talnovik.jiptv.model.Genre;
import com.talnovik.jiptv.ui.frame.details.CategoryPanel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class GenreMouseListener implements MouseListener {

    /**
     * Package-visible because GenreLoadCallback reads the frame through this field.
     */
    final MasterFrame frame;
    private CategoryPanel button;
    private Genre genre;

    GenreMouseListener(MasterFrame masterFrame, Genre genre, CategoryPanel categoryPanel) {
        frame = masterFrame;
        this.genre = genre;
        button = categoryPanel;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseevent) {
        ContentRepository.getInstance().loadSeries(genre.id, new GenreLoadCallback(this));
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
