/*
 * Carries one page of session history. total and pages are kept as given and are not checked
 * against items. Each LiveCodeItem in items groups a summary with its list of LiveCodeHistory
 * entries.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class LiveCodeHistoryResponse extends BaseResponse2 {

    private int total;
    private int pages;
    private List<LiveCodeItem> items;

    public List<LiveCodeItem> getItems() {
        return items;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<LiveCodeItem> items) {
        this.items = items;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
