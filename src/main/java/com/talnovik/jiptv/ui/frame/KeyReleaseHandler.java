/*
 * Passes each key-release event, with its frame, to MasterFrame.handleKeyReleased; other key
 * events keep KeyAdapter's empty handling.
 */
package com.talnovik.jiptv.ui.frame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyReleaseHandler extends KeyAdapter {

    private MasterFrame frame;

    KeyReleaseHandler(MasterFrame masterFrame) {
        super();
        frame = masterFrame;
    }

    @Override
    public final void keyReleased(KeyEvent keyevent) {
        MasterFrame.handleKeyReleased(frame, keyevent);
    }

}
