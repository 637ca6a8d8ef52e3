/*
 * Reports a package refresh to the user: any loaded list, even an empty one, gets the success
 * dialog, onFailure gets the retry message, and the list is not read.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.catalog.CategoryLoadListener;

import java.util.List;

import javax.swing.JOptionPane;

final class RefreshResultCallback implements CategoryLoadListener {

    RefreshResultCallback(RefreshConfirmAction refreshConfirmAction) {
    }

    @Override
    public final void onCategoriesLoaded(List list) {
        JOptionPane.showMessageDialog(null, "Packages has been updated successfully");
    }

    @Override
    public final void onFailure() {
        JOptionPane.showMessageDialog(null, "Failed to update the packages, please try again later");
    }

}
