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
        int resp = 0;
        // Same yes/no check. Only categories and channels are cleared, so favorites and meta
        // survive before the packages reload with true.
        if ((resp = javax.swing.JOptionPane.showConfirmDialog(null, "Are you sure that you want to refresh the packages?", "Warning", 0)) == 0) {
            AppDatabase.getInstance().clearCategories();
            AppDatabase.getInstance().clearChannels();
            ContentRepository.getInstance().loadPackages(new RefreshResultCallback(this), true);
        }
    }

}
