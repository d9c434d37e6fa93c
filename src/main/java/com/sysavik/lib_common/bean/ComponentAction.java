package com.sysavik.lib_common.bean;

import java.io.Serializable;

/**
 * Where an ad, banner or list item leads: the kind of target (live room, video, web page...) and
 * the target itself (an id or a url), both as the server sends them.
 */
public class ComponentAction implements Serializable {
    private String type;
    private String target;

    public String getType() {
        return type;
    }

    public String getTarget() {
        return target;
    }
}
