/*
 * Builds a search request body from the search text, a country value and a list of SearchFilter
 * entries. Each of those entries carries its own paging and sorting.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;
import java.util.List;

public class SearchQueryReq implements Serializable {
    private String content;
    private String country;

    private List<SearchFilter> filters;

    public String getContent() {
        return content;
    }

    public String getCountry() {
        return country;
    }

    public List<SearchFilter> getFilters() {
        return filters;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFilters(List<SearchFilter> filters) {
        this.filters = filters;
    }
}
