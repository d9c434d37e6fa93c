package com.sysavik.lib_common.bean;

/** A key with its value, e.g. a signing step and the date it was done (empty while pending). */
public class KeyValueInfo {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
