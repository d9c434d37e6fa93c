package com.sysavik.lib_common.bean;

import java.io.Serializable;

/** One sort order of a search: direction ("ASC"/"DESC") and the property sorted on. */
public class SearchSorts implements Serializable {
    private String direction;
    private String property;

    public SearchSorts(String direction, String property) {
        this.direction = direction;
        this.property = property;
    }
}
