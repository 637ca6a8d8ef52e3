package com.talnovik.jiptv.ui.frame.details;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Timer;

/**
 * Turns slider drags into one seek, reported two seconds after the drag starts.
 */
final class SliderDragListener implements MouseMotionListener {

    private PlayerControlPanel owner;

    SliderDragListener(PlayerControlPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseMoved(MouseEvent mouseEvent) {
    }

    @Override
    public final void mouseDragged(MouseEvent mouseEvent) {
        // Refreshed on every drag event, so the pending task sends the latest position.
        owner.position = owner.slider.getValue();
        if (!owner.seeking) {
            // report the latest dragged position two seconds after dragging starts
            owner.seeking = true;
            // The task runs on the Timer's own daemon thread, not the Swing event thread, so it
            // does not keep the program running.
            final Timer seekTimer = new Timer(true);
            seekTimer.schedule(new SeekTimerTask(owner), 2000);
        }
    }
}
