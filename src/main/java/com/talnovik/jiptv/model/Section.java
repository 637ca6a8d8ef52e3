package com.talnovik.jiptv.model;

import java.util.List;

/**
 * One season of a series: its number as the title, and its episodes. episodes has no default, so
 * it starts null.
 */
public final class Section {

    public String title;
    public List episodes;
}
