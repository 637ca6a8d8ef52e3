/*
 * Fakes placeholder text on the activation code field: the grey literal is replaced by empty black
 * text on focus and put back when the field is left blank.
 */
package com.talnovik.jiptv.ui.frame;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ActivationCodeFocusListener extends FocusAdapter {
    private LoginFrame loginFrame;

    ActivationCodeFocusListener(LoginFrame frame) {
        loginFrame = frame;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        // This clears the field every time, so a code already typed is erased whenever the field
        // gets focus again.
        loginFrame.activationCodeField.setText("");
        loginFrame.activationCodeField.setForeground(Color.BLACK);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        if (loginFrame.activationCodeField.getText().trim().length() <= 0) {
            loginFrame.activationCodeField.setText("Activation code");
            loginFrame.activationCodeField.setForeground(new Color(162, 162, 162));
        }
    }
}
