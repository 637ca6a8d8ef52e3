/*
 * Plays a selected Link's url in the frame's player view and marks MasterFrame as playing, without
 * the panel 9 switch that ChannelMouseListener adds.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.model.Link;
import com.talnovik.jiptv.ui.frame.details.ItemSelectCallback;

final class ChannelSelectCallback implements ItemSelectCallback {

    private MasterFrame frame;

    ChannelSelectCallback(MasterFrame masterFrame) {
        frame = masterFrame;
    }

    @Override
    public final void onSelect(Link link) {
        // Matches ChannelMouseListener's direct-play path: view 1, play the URL, then set
        // playing.
        MasterFrame.switchView(frame, 1);
        frame.playerView.playMedia(link.url);
        MasterFrame.playing = true;
    }

}
