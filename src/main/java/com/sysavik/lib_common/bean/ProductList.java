/*
 * Response holding one page of ProductItem entries with page and total counts, annotated @Decrypt.
 * The counts are kept as set and never checked against the list.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

import java.util.ArrayList;

@Decrypt
public class ProductList extends BaseResponse2 {
    /**
     * Stays null unless set.
     */
    private ArrayList<ProductItem> items;

    private int pages;
    private int total;

    public ArrayList<ProductItem> getItems() {
        return items;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(ArrayList<ProductItem> items) {
        this.items = items;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
