package com.sysavik.lib_common.bean;

/** Where the current sensitive word list can be fetched, with its checksum. */
public class SensitiveWordCheck {
    private String checksum;
    private String url;

    public String getChecksum() {
        return checksum;
    }

    public String getUrl() {
        return url;
    }
}
