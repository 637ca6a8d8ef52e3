/*
 * Checks the activation code typed on the login form and starts activation through
 * LoginFrame.activate. When remember-me is ticked, it saves the code first, so the next start can
 * activate without any input.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.AppDatabase;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class ActivateButtonListener implements ActionListener {
    private LoginFrame loginFrame;

    ActivateButtonListener(LoginFrame frame) {
        loginFrame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        String activationCode = loginFrame.activationCodeField.getText();

        // The literal is the placeholder that ActivationCodeFocusListener writes back, so an
        // untouched field counts as empty.
        if (activationCode.trim().length() == 0 || activationCode.equals("Activation code")) {
            JOptionPane.showMessageDialog(null, "Enter the activation code please");
        } else {
            if (loginFrame.rememberMeBox.isSelected()) {
                AppDatabase.getInstance().saveMeta("META_DATA_ACTIVATION_CODE", activationCode);
            }

            loginFrame.activate(activationCode);
        }
    }
}
