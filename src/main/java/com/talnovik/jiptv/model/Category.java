/*
 * Public-field holder for one category's numeric id, image and title.
 */
package com.talnovik.jiptv.model;

public final class Category {

    public int id;
    public String image;
    public String title;
}
