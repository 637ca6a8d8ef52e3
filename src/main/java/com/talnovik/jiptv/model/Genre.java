/*
 * Public-field holder for a genre; GenreMouseListener passes its id to loadSeries.
 */
package com.talnovik.jiptv.model;

public final class Genre {

    public int id;
    public String image;
    public String title;
}
