/*
 * Runnable that creates a new MasterFrame and makes it visible.
 */
package com.talnovik.jiptv.ui.frame;

final class MasterFrameLauncher implements Runnable {

    @Override
    public final void run() {
        (new MasterFrame()).setVisible(true);
    }

}
