/*
 * Paged list of guild entries with a total count and a page count.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.io.Serializable;
import java.util.List;

public class GuildList extends BaseResponse2 implements Serializable {

    /**
     * items and total are public even though they have getters and setters, so code can bypass the
     * setters. success is public and has no accessor at all, while pages is private.
     */
    public List<GuildEntity> items;

    private int pages;

    public boolean success;

    public int total;

    public List<GuildEntity> getItems() {
        return items;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<GuildEntity> items) {
        this.items = items;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
