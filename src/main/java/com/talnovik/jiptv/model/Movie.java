package com.talnovik.jiptv.model;

/**
 * Holds one movie, with one public field per value the server sends for a list entry or the
 * details.
 */
public final class Movie {

    public int id;
    public int categoryId;
    public double rating;

    public String image;
    public String streamUrl;
    public String title;
    public String plot;
    public String cast;
    public String duration;
    public String genre;
    public String trailer;
    public String releaseDate;
}
