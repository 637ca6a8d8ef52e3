/*
 * After Yes in a confirm dialog, empties the CATEGORY and CHANNEL tables and asks
 * ContentRepository to load the packages again with the flag set to true; RefreshResultCallback
 * reports the outcome.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.AppDatabase;
import com.talnovik.jiptv.catalog.ContentRepository;
import com.talnovik.jiptv.ui.frame.details.ClickCallback;

import javax.swing.JOptionPane;

final class RefreshConfirmAction implements ClickCallback {

    RefreshConfirmAction(MasterFrame masterFrame) {
    }

    @Override
    public final void onClick() {
        if (JOptionPane.showConfirmDialog(null, "Are you sure that you want to refresh the packages?", "Warning", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // Favorites and meta are left as they are; only the two catalog tables are emptied,
            // and any clear failure is just logged.
            AppDatabase.getInstance().clearCategories();
            AppDatabase.getInstance().clearChannels();
            ContentRepository.getInstance().loadPackages(new RefreshResultCallback(this), true);
        }
    }

}
