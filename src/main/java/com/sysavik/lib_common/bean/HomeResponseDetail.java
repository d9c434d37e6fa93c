/*
 * Pairs a HomeDetail with a list of HomeHeader entries. The accessors use showcase names, while
 * the underlying fields are named current and headers.
 */
package com.sysavik.lib_common.bean;

import java.util.List;

public class HomeResponseDetail {

    private HomeDetail current;
    private List<HomeHeader> headers;

    public HomeDetail getShowcase() {
        return current;
    }

    public List<HomeHeader> getShowcaseHeaders() {
        return headers;
    }

    public void setShowcase(HomeDetail current) {
        this.current = current;
    }

    public void setShowcaseHeaders(List<HomeHeader> headers) {
        this.headers = headers;
    }
}
