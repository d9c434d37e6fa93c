/*
 * One page of BasicUserEntity items with page and total counts, marked @Decrypt and built on the
 * shared BaseResponse2 fields.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

import java.util.List;

@Decrypt
public class BasicUserEntityItems extends BaseResponse2 {
    /**
     * Entries are typed as BasicUserEntity, so each one brings its nickname search with it.
     */
    private List<BasicUserEntity> items;

    private int pages;
    private int total;

    public List<BasicUserEntity> getItems() {
        return items;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<BasicUserEntity> items) {
        this.items = items;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
