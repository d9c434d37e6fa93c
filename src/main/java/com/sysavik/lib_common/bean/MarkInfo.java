/*
 * Serializable mark with a color, a motion value and a time span given by startTimeMs and
 * endTimeMs.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

public class MarkInfo implements Serializable {
    public int color;
    public int motion;
    public long startTimeMs;
    public long endTimeMs;
}
