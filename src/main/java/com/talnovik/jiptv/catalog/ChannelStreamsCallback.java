package com.talnovik.jiptv.catalog;

import com.talnovik.jiptv.ArrayCallback;
import com.talnovik.jiptv.model.Channel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses a channels response into Channel objects, replaces every stored channel with them and
 * passes the list to the wrapped ChannelListListener. Entries missing a field are logged and
 * skipped one at a time; an exception from the database step goes to the listener's onError. In
 * ContentRepository the wrapped listener is a ChannelListCallback, which rereads the saved rows,
 * so saving has to come before onChannelsLoaded.
 */
final class ChannelStreamsCallback implements ArrayCallback {

    private ChannelListListener listener;
    private ContentRepository repository;


    ChannelStreamsCallback(ContentRepository contentRepository, ChannelListListener callback) {
        repository = contentRepository;
        listener = callback;
    }

    @Override
    public final void onSuccess(JSONArray response) {

        try {
            List channels = new ArrayList();
            for (int j = 0; j < response.length(); j++) {
                try {
                    JSONObject entry = response.getJSONObject(j);

                    Channel channel = new Channel();

                    channel.id = entry.getInt("id");
                    channel.title = entry.getString("stream_display_name");
                    channel.image = entry.getString("stream_icon");
                    channel.categoryId = entry.getInt("category_id");
                    channel.streamUrl = entry.getString("stream_url");

                    channels.add(channel);

                } catch (Exception ex) {
                    repository.log.error(ex.getMessage() + "");
                }
            }
            // Clearing runs after parsing finishes, so even a response whose entries all fail
            // replaces the stored channels with an empty list.
            AppDatabase.getInstance().clearChannels();
            AppDatabase.getInstance().saveChannels(channels);
            listener.onChannelsLoaded(channels);

        } catch (Exception ex) {
            listener.onError(ex);
        }

    }

    @Override
    public final void onError(Exception error) {
        listener.onError(error);
    }

}
