/*
 * Maps a component action's type string to a Chinese display label. Callers get a shared instance
 * from ServiceLocator.
 */
package com.sysavik.lib_showme.service;

import com.sysavik.lib_common.bean.ComponentAction;
import com.sysavik.lib_common.util.ServiceLocator;

/**
 * 组件动作类型标签
 */
public class ComponentTypeLabel {

    public static ComponentTypeLabel getInstance() {
        return ServiceLocator.get(ComponentTypeLabel.class);
    }

    /**
     * Increments only the local copy, so the caller's variable is unchanged: nextIndex(3) returns
     * 4.
     */
    public int nextIndex(int num) {
        return ++num;
    }



    public String getTypeLabel(ComponentAction action) {
        String result = "";
        // Any type other than the three listed gets "仅展示". A null type makes the string switch
        // throw NullPointerException.
        switch (action.getType()) {
            case "H5":
                result =  "自定页";
                break;
            case "LIVE":
                result =  "直播间";
                break;
            case "SHORT_VIDEO":
                result =  "短视频";
                break;
            default:
                result =  "仅展示";
                break;
        }
        return result;
    }

}
