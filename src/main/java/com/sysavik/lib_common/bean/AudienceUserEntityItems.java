/*
 * Adds a list of AudienceUserEntity entries to the shared BaseResponse2 fields, and the list is
 * returned as stored.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class AudienceUserEntityItems extends BaseResponse2 {
    private List<AudienceUserEntity> items;

    public List<AudienceUserEntity> getItems() {
        return items;
    }

    public void setItems(List<AudienceUserEntity> items) {
        this.items = items;
    }

}
