/*
 * Paged response of live rooms: the items for one page plus page and total counts, with public
 * fields and matching accessors.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.io.Serializable;
import java.util.List;

public class LiveShowItems extends BaseResponse2 implements Serializable {

    /**
     * Can be null when the response carries no list; callers should check it before iterating.
     */
    public List<LiveShowEntity> items;

    public int pages;

    public int total;

    public List<LiveShowEntity> getItems() {
        return items;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<LiveShowEntity> items) {
        this.items = items;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
