/*
 * Saves the remember-me checkbox state on every toggle as "true" or "false", which LoginFrame
 * parses at startup to decide whether to activate automatically. Unticking the box does not delete
 * a saved code; it only stops auto-activation.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.AppDatabase;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RememberMeListener implements ActionListener {
    private LoginFrame loginFrame;

    RememberMeListener(LoginFrame frame) {
        loginFrame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Persist the remember-me choice
        AppDatabase.getInstance().saveMeta("META_DATA_REMEBER_ME", "" + loginFrame.rememberMeBox.isSelected());
    }
}
