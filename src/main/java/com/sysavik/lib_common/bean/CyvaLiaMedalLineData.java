/*
 * Holder with public mutable fields: medals starts as an empty ArrayList, so it is non-null unless
 * reassigned, and showLevelTip starts false.
 */
package com.sysavik.lib_common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝团勋章分类样式
 */
public class CyvaLiaMedalLineData {
    public String rowTitle;

    /**
     * 该排列下的粉丝团勋章
     */
    public List<CyvaLiaMemberDetail> medals = new ArrayList<>();

    /**
     * 是否展示提示消息
     */
    public boolean showLevelTip = false;
}
