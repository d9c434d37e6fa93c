/*
 * Holds one page of SimpleUserEntity results with page and total counts, as a BaseResponse2
 * subtype marked with the Decrypt annotation.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

import java.util.List;

@Decrypt
public class SimpleUserEntityItems extends BaseResponse2 {
    private List<SimpleUserEntity> items;
    private int pages;
    private int total;

    /**
     * Returns the stored list as is, so it may be null, unlike SearchStreamersInfo.getItems().
     */
    public List<SimpleUserEntity> getItems() {
        return items;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<SimpleUserEntity> items) {
        this.items = items;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
