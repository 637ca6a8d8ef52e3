/*
 * Callback receiving the zero-based position of the clicked track item.
 */
package com.talnovik.jiptv.ui.frame;

public interface TrackSelectionListener {
    public void onSelect(int index);
}
