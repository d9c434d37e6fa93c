/*
 * Carries a list of BasicUserEntity items on a BaseResponse2, exposed both as a public field and
 * through its getter and setter.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class PKInviteDetail extends BaseResponse2 {
    public List<BasicUserEntity> items;

    public List<BasicUserEntity> getItems() {
        return items;
    }

    public void setItems(List<BasicUserEntity> items) {
        this.items = items;
    }
}
