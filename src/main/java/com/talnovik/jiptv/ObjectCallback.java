package com.talnovik.jiptv;

import org.json.JSONObject;

public interface ObjectCallback {

    /**
     * Called when an object is returned.
     */
    void onSuccess(JSONObject result);

    /**
     * Called when an error occurred.
     */
    void onError(Exception error);
}
