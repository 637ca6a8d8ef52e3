/*
 * Bridges full-screen callbacks to the frame: entering calls MasterFrame.enterFullScreen, and
 * leaving calls the frame's restoreLayout.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.ui.frame.details.FullScreenCallback;

final class MenuActionListener implements FullScreenCallback {

    private MasterFrame frame;

    MenuActionListener(MasterFrame masterFrame) {
        frame = masterFrame;
    }

    @Override
    public final void onEnterFullScreen() {
        MasterFrame.enterFullScreen(frame);
    }

    @Override
    public final void onExitFullScreen() {
        frame.restoreLayout();
    }

}
