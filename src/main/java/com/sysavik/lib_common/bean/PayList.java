/*
 * Response holding one page of PayItem entries along with pages and total as they were set; the
 * class never checks that these three values agree.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.ArrayList;

public class PayList extends BaseResponse2 {
    /**
     * Stays null unless set, so callers must check before iterating.
     */
    private ArrayList<PayItem> items;

    private int pages;
    private int total;

    public ArrayList<PayItem> getItems() {
        return items;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(ArrayList<PayItem> items) {
        this.items = items;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
