package com.sysavik.lib_common.bean;

import java.util.List;

/** A named preference group ("system", "interaction", "live_stream", ...) with its options. */
public class PreferenceItem {
    private String name;
    private List<PreferenceOption> options;

    public String getName() {
        return name;
    }

    public List<PreferenceOption> getOptions() {
        return options;
    }
}
