/*
 * Pairs an index with a count, both given to the constructor.
 */
package com.sysavik.lib_common.bean;

public class ListCount {
    public ListCount(int index, int cnt) {
        this.cnt = cnt;
        this.index = index;
    }
    int cnt;
    int index;


}
