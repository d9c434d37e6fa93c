package com.sysavik.lib_common.bean;

import java.util.List;

/** The home showcase currently in force (HomeResponseDetail.getShowcase): its components, as the recommend list shows them. */
public class HomeDetail {
    private List<Component> components;

    public List<Component> getComponents() {
        return components;
    }
}
