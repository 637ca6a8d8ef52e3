/*
 * Mutable record of one channel, filled and read by AppDatabase's CHANNEL methods.
 */
package com.talnovik.jiptv.model;

public final class Channel {

    public int id;
    public int categoryId;

    public String image;
    public String streamUrl;
    public String title;
}
