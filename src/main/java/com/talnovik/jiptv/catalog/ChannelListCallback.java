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
     * category, or all of them for -1, so they must be saved before this runs.
     */
    @Override
    public final void onChannelsLoaded(List channels) {

        List ch = categoryId == -1 ? AppDatabase.getInstance().loadChannels()
                : AppDatabase.getInstance().loadChannelsByCategory(categoryId);
        callback.onChannelsLoaded(ch);
    }

    /**
     * Errors are logged and handed to the wrapped listener.
     */
    @Override
    public final void onError(Exception e) {
        repository.log.error(e.getMessage());
        callback.onError(e);
    }
}
