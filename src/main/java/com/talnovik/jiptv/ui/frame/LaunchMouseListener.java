package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.Config;
import com.talnovik.jiptv.ImageCache;
import com.talnovik.jiptv.model.Channel;
import com.talnovik.jiptv.ui.frame.details.LiveTvPanel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * One channel tile. A click cancels image loads, switches to the player and plays this channel.
 */
final class LaunchMouseListener implements MouseListener {
    private Channel channel;
    private LiveTvPanel tile;

    private MasterFrame masterFrame;

    LaunchMouseListener(MasterFrame frame, Channel channel, LiveTvPanel tile) {
        masterFrame = frame;

        this.channel = channel;
        this.tile = tile;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        ImageCache.getInstance().cancelAll();

        // Show player panel
        MasterFrame.switchView(masterFrame, 1);

        // Insert the credentials into the stream URL and play it
        // The result is written back to the channel, so later clicks find no placeholders and
        // replay the first URL. replace throws on null, so login must set Config.accessCode and
        // Config.password first.
        channel.streamUrl = channel.streamUrl.replace("{user}", Config.accessCode);
        channel.streamUrl = channel.streamUrl.replace("{pass}", Config.password);

        masterFrame.playerView.playMedia(channel.streamUrl);

        // Set after playback starts, as in ContentCallback.
        MasterFrame.playing = true;
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        // Colours go to this tile: hoverColor on press, pressedColor on release or enter,
        // panelColor on exit.
        MasterFrame.setPanelColor(masterFrame, tile, masterFrame.hoverColor);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        MasterFrame.setPanelColor(masterFrame, tile, masterFrame.pressedColor);
    }

    @Override
    public final void mouseEntered(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, tile, masterFrame.pressedColor);
    }

    @Override
    public final void mouseExited(MouseEvent me) {
        MasterFrame.setPanelColor(masterFrame, tile, masterFrame.panelColor);
    }
}
