/*
 * Simulates a click on the live panel by calling its first registered mouse listener directly with
 * a null event, so that listener must not read its argument.
 */
package com.talnovik.jiptv.ui.frame;

import java.util.TimerTask;

final class AutoClickTask extends TimerTask {
    private MasterFrame masterFrame;

    AutoClickTask(MasterFrame frame) {
        masterFrame = frame;
    }

    @Override
    public final void run() {
        masterFrame.livePanel.getMouseListeners()[0].mouseClicked(null);
    }
}
