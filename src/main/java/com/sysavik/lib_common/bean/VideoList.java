/*
 * Paged video result extending BaseResponse2, with a total, a page count, a success flag and the
 * list of VideoInfo items.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.io.Serializable;
import java.util.List;

public class VideoList extends BaseResponse2 implements Serializable {

    public int total;
    private int pages;
    public boolean success;

    /**
     * Public, so direct field access and setItems write the same list; it is null until assigned.
     */
    public List<VideoInfo> items;

    public List<VideoInfo> getItems() {
        return items;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<VideoInfo> items) {
        this.items = items;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
