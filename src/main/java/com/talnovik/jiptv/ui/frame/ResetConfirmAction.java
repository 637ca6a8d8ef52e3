/*
 * Resets the app after a confirmation: it empties all four tables, opens a new LoginFrame and then
 * disposes the frame it was given.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.AppDatabase;
import com.talnovik.jiptv.ui.frame.details.ClickCallback;

import javax.swing.JOptionPane;

final class ResetConfirmAction implements ClickCallback {

    private MasterFrame frame;

    ResetConfirmAction(MasterFrame masterFrame) {
        frame = masterFrame;
    }

    @Override
    public final void onClick() {
        // Only Yes clears all four tables, opens the login window and disposes this frame.
        if (JOptionPane.showConfirmDialog(null, "Are you sure that you want to reset the application?", "Warning", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // Each clear logs its own errors and returns -1, so the reset still reaches the login
            // window when a table could not be cleared.
            AppDatabase.getInstance().clearCategories();
            AppDatabase.getInstance().clearChannels();
            AppDatabase.getInstance().clearFavorites();
            AppDatabase.getInstance().clearMeta();
            LoginFrame loginFrame = new LoginFrame();
            loginFrame.setVisible(true);
            frame.dispose();
        }
    }

}
