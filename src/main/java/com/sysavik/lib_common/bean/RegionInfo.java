package com.sysavik.lib_common.bean;

/**
 * Region detail of the region response: the region code and the country the server sees.
 */
public class RegionInfo {

    private String region;
    private String country;

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }
}
