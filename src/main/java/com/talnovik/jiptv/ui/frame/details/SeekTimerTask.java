/*
 * Runs once when the drag delay ends: it clears seeking so a later drag can schedule again, then
 * sends the latest position to the seek callback.
 */
package com.talnovik.jiptv.ui.frame.details;

import java.util.TimerTask;

final class SeekTimerTask extends TimerTask {

    private PlayerControlPanel owner;

    SeekTimerTask(PlayerControlPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.seeking = false;
        if (owner.seekListener != null) {
            owner.seekListener.seekTo(owner.position);
        }
    }
}
