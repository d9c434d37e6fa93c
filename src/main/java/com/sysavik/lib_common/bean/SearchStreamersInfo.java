/*
 * Holds one page of user search results as SimpleUserEntity items, together with page and total
 * counts.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchStreamersInfo extends BaseResponse2 implements Serializable {
    private ArrayList<SimpleUserEntity> items;
    private int pages;
    private int total;

    /**
     * When items is null, a fresh empty list is returned and not stored, so additions to it are
     * lost. Otherwise the held list itself is returned, and changes to it reach this object.
     */
    public ArrayList<SimpleUserEntity> getItems() {
        if (items == null){
            return new ArrayList<>();
        }
        return items;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(ArrayList<SimpleUserEntity> items) {
        this.items = items;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
