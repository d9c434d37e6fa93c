/*
 * Marked @Decrypt, it adds a list of BindLoadItem entries to the shared BaseResponse2 fields and
 * returns that list as stored.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

import java.util.List;

@Decrypt
public class BindLoad extends BaseResponse2 {

    private List<BindLoadItem> items;

    public List<BindLoadItem> getItems() {
        return items;
    }

    public void setItems(List<BindLoadItem> items) {
        this.items = items;
    }
}
