/*
 * Starts playback of a chosen movie. It switches the master frame to view 1, the index
 * LaunchMouseListener uses to show the player, plays the movie's stream URL and sets the shared
 * playing flag.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.model.Movie;
import com.talnovik.jiptv.ui.frame.details.MovieSelectListener;

final class ContentCallback implements MovieSelectListener {
    private MasterFrame masterFrame;

    ContentCallback(MasterFrame frame) {
        this.masterFrame = frame;
    }

    @Override
    public final void onMovieSelected(Movie movie) {
        MasterFrame.switchView(masterFrame, 1);
        masterFrame.playerView.playMedia(movie.streamUrl);

        MasterFrame.playing = true;
    }
}
