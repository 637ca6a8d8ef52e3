package com.talnovik.jiptv.catalog;

import java.util.List;

final class ChannelListCallback implements ChannelListListener {
    private ChannelListListener callback;
    private int categoryId;
    private ContentRepository repository;

    ChannelListCallback(ContentRepository contentRepository, ChannelListListener channelListListener, int catId) {
        repository = contentRepository;
        callback = channelListListener;
        categoryId = catId;
    }

    /**
     * The list passed in is ignored. Channels are re-read from the database for the stored
     * category, so they must be saved before this runs.
     */
    @Override
    public final void onChannelsLoaded(List channels) {

        List ch = AppDatabase.getInstance().loadChannelsByCategory(categoryId);
        callback.onChannelsLoaded(ch);
    }

    /**
     * Errors are only logged and do not reach the wrapped listener.
     */
    @Override
    public final void onError(Exception e) {
        repository.log.error(e.getMessage());
    }
}
