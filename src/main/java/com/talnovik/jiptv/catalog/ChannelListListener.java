/*
 * Receives a channel list, or the exception that ended loading.
 */
package com.talnovik.jiptv.catalog;

import java.util.List;

public interface ChannelListListener {
    void onChannelsLoaded(List channels);

    void onError(Exception e);
}
