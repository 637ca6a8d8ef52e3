/*
 * Handles the activation reply. On success it records the code in Config.accessCode, hides the
 * loading indicator and passes the JSON to LoginFrame.handleLoginResponse. On error it only hides
 * the indicator, so the user sees no message.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.Config;
import com.talnovik.jiptv.ObjectCallback;

import org.json.JSONObject;

final class ActivationCallback implements ObjectCallback {
    private String activationCode;
    private LoginFrame loginFrame;

    ActivationCallback(LoginFrame frame, String activationCode) {
        this.loginFrame = frame;
        this.activationCode = activationCode;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        // Keep the code used for this activation
        Config.accessCode = activationCode;

        loginFrame.loadingLabel.setVisible(false);

        loginFrame.handleLoginResponse(response);
    }

    @Override
    public final void onError(Exception ex) {
        loginFrame.loadingLabel.setVisible(false);
    }
}
