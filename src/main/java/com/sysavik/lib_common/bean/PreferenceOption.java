package com.sysavik.lib_common.bean;

/** One setting of a preference group: its key and its value as text. */
public class PreferenceOption {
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
