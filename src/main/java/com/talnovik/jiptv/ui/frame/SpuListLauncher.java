/*
 * Runnable that creates a new SpuListFrame and makes it visible.
 */
package com.talnovik.jiptv.ui.frame;

final class SpuListLauncher implements Runnable {

    @Override
    public final void run() {
        (new SpuListFrame()).setVisible(true);
    }

}
