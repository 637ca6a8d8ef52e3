/*
 * Receives the position, in slider milliseconds, that dragging settled on.
 */
package com.talnovik.jiptv.ui.frame.details;

public interface SeekCallback {
    void seekTo(int seekTime);
}
