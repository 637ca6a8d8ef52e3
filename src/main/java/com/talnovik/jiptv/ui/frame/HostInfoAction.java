/*
 * On click, shows an unparented message dialog with Config.accessCode and Config.hostName; the
 * frame passed in is not kept.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.Config;
import com.talnovik.jiptv.ui.frame.details.ClickCallback;

import javax.swing.JOptionPane;

final class HostInfoAction implements ClickCallback {

    HostInfoAction(MasterFrame masterFrame) {
    }

    @Override
    public final void onClick() {
        JOptionPane.showMessageDialog(null, "Code: " + Config.accessCode + "\n" + "Mac address: " + Config.hostName);
    }

}
