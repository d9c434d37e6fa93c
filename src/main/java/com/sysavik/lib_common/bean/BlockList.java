/*
 * One page of a block list as plain strings, with page and total counts, on top of the
 * BaseResponse2 fields, and Serializable.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.io.Serializable;
import java.util.ArrayList;

public class BlockList extends BaseResponse2 implements Serializable {
    /**
     * Holds bare strings rather than user objects.
     */
    private ArrayList<String> items;

    /**
     * Both counts are primitive ints and read 0 when never set.
     */
    private int pages;
    private int total;

    public ArrayList<String> getItems() {
        return items;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
