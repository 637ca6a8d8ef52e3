package com.talnovik.jiptv.ui.frame.details;

/**
 * Runs the action of a clicked settings tile.
 */
public interface ClickCallback {
    void onClick();
}
