package com.talnovik.jiptv;

import org.json.JSONArray;

public interface ArrayCallback {

    /**
     * Called when an array is returned.
     */
    void onSuccess(JSONArray result);

    /**
     * Called when an error occurred.
     */
    void onError(Exception error);
}
