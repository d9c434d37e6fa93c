/*
 * Response carrying a list of PreferenceItem entries and a total count. Both are kept exactly as
 * set, so total need not equal the list size.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class PreferenceResponse extends BaseResponse2 {

    private List<PreferenceItem> items;
    private int total;

    public List<PreferenceItem> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<PreferenceItem> items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
