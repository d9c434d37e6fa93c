/*
 * Response for one page of ranked users. Besides the items list it carries a separate accessor
 * entry, pages and total counts, and a region string, all kept as set.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class RankUserEntityItems extends BaseResponse2 {

    /**
     * Held apart from items and read only through getAccessor, so code that iterates items alone
     * does not see it.
     */
    private RankUserEntity accessor;
    private List<RankUserEntity> items;
    private int pages;
    /**
     * Kept as set, so it need not equal the size of items.
     */
    private int total;
    private String region;

    public RankUserEntity getAccessor() {
        return accessor;
    }

    public List<RankUserEntity> getItems() {
        return items;
    }

    public int getPages() {
        return pages;
    }

    public String getRegion() {
        return region;
    }

    public int getTotal() {
        return total;
    }

    public void setAccessor(RankUserEntity accessor) {
        this.accessor = accessor;
    }

    public void setItems(List<RankUserEntity> items) {
        this.items = items;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
