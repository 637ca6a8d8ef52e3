/*
 * Hands a loaded channel list to the master frame. The list becomes the current channels, its
 * elements are copied into allChannels, and the frame redraws.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.ChannelListListener;

import java.util.List;

final class CategoryItemsCallback implements ChannelListListener {
    private CategoryMouseListener2 listener;

    CategoryItemsCallback(CategoryMouseListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onChannelsLoaded(List channels) {
        listener.masterFrame.channels = channels;

        listener.masterFrame.allChannels.clear();
        listener.masterFrame.allChannels.addAll(channels);

        listener.masterFrame.showChannels();
    }

    /**
     * Failures are ignored, so the previous channel view stays on screen.
     */
    @Override
    public final void onError(Exception reason) {
    }
}
