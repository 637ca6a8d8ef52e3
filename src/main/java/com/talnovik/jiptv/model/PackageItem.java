package com.talnovik.jiptv.model;

import java.util.ArrayList;
import java.util.List;

/**
 * items starts as an empty list, so it is never null unless reassigned.
 */
public final class PackageItem {

    public int id;
    public int sortOrder;
    public String name;
    public String description;
    public String thumbnail;
    public String link;
    public double price;
    public String summary;
    public List items = new ArrayList();
}
