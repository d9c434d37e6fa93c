/*
 * Response holding a list of GiftSendInfoEntity items on top of BaseResponse2. The field is
 * package-private and is also reachable through its getter and setter.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class DoddleGiftItems extends BaseResponse2 {
    List<GiftSendInfoEntity> items;

    public List<GiftSendInfoEntity> getItems() {
        return items;
    }

    public void setItems(List<GiftSendInfoEntity> items) {
        this.items = items;
    }
}
