package com.talnovik.jiptv.model;

import java.util.List;

/**
 * A titled group. channels has no default, so it starts null.
 */
public final class Section {

    public String title;
    public List channels;
}
