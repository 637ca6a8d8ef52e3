/*
 * Mouse handler for one poster card. A click takes one of two paths, chosen by
 * frame.categoryFilter: the direct-play path switches to view 1, starts movie.streamUrl in
 * playerView, sets MasterFrame.playing and switches to panel 9; otherwise the movie goes to
 * openMovie and view 2 is shown. Pressed, released, entered and exited recolor the card with
 * hoverColor, pressedColor, pressedColor and panelColor.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.model.Movie;
import com.talnovik.jiptv.ui.frame.details.PosterCardPanel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class ChannelMouseListener implements MouseListener {

    private MasterFrame frame;
    private Movie movie;
    private PosterCardPanel view;

    ChannelMouseListener(MasterFrame masterFrame, Movie movie, PosterCardPanel posterCard) {
        frame = masterFrame;
        this.movie = movie;
        view = posterCard;
    }

    @Override
    public final void mouseClicked(MouseEvent arg0) {

        if (frame.categoryFilter != "") {
            MasterFrame.switchView(frame, 1);
            // Playback starts only after the switch to view 1, and playing is set once playMedia
            // returns.
            frame.playerView.playMedia(movie.streamUrl);
            MasterFrame.playing = true;
            MasterFrame.switchPanel(frame, 9);
            return;
        }

        // openMovie receives the movie before view 2 is switched in.
        MasterFrame.openMovie(frame, movie);
        MasterFrame.switchView(frame, 2);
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
