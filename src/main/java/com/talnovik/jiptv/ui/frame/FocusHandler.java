/*
 * Forwards focus-gained and focus-lost events, together with the frame given at construction, to
 * MasterFrame's static handlers.
 */
package com.talnovik.jiptv.ui.frame;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusHandler extends FocusAdapter {

    private MasterFrame frame;

    FocusHandler(MasterFrame masterFrame) {
        super();
        frame = masterFrame;
    }

    @Override
    public final void focusGained(FocusEvent arg0) {
        MasterFrame.handleFocusGained(frame, arg0);
    }

    @Override
    public final void focusLost(FocusEvent arg0) {
        MasterFrame.handleFocusLost(frame, arg0);
    }

}
