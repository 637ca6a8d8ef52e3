/*
 * Queued on the event thread by main, this opens the login window.
 */
package com.talnovik.jiptv;

import com.talnovik.jiptv.ui.frame.LoginFrame;

/**
 * Application launcher for JIPTV.
 */
final class AppLauncher implements Runnable {
    
    @Override
    public final void run() {
        new LoginFrame().setVisible(true);
    }
    
}
