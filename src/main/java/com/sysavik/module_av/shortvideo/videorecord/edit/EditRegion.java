/*
 * Holds the four edges of a rectangular edit area as public ints. The three-argument constructor
 * sets left, top and bottom and leaves right at 0.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit;

public class EditRegion {
    public int left;
    public int top;
    public int bottom;
    public int right;

    public EditRegion(int operLeft, int operTop, int operRight, int operBottom) {
        left = operLeft;
        top = operTop;
        right = operRight;
        bottom = operBottom;
    }

    public EditRegion(int operLeft, int operTop, int operBottom) {
        left = operLeft;
        top = operTop;
        bottom = operBottom;
    }
}
