package com.talnovik.jiptv.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One series, from the series list and its details. seasons starts as an empty list, so it is never
 * null unless reassigned.
 */
public final class PackageItem {

    public int id;
    public int categoryId;
    public String name;
    public String icon;
    public String plot;
    public String cast;
    public double rating;
    public String releaseDate;
    public List seasons = new ArrayList();
}
