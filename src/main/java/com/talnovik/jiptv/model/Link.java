/*
 * Label and URL pair; ChannelSelectCallback plays the url when one is selected.
 */
package com.talnovik.jiptv.model;

public final class Link {

    public String label;
    public String url;
}
