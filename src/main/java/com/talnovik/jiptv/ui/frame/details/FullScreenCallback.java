package com.talnovik.jiptv.ui.frame.details;

/**
 * Told when the player's expand and collapse buttons ask for full screen or leave it.
 */
public interface FullScreenCallback {
    void onEnterFullScreen();

    void onExitFullScreen();
}
