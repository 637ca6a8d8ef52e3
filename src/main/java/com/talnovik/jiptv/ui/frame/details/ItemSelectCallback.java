package com.talnovik.jiptv.ui.frame.details;

import com.talnovik.jiptv.model.Link;

/**
 * Receives the link of the episode tile clicked in a DetailPanel.
 */
public interface ItemSelectCallback {
    void onSelect(Link link);
}
