package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

/** Reply of the follow, unfollow and relationship check calls: detail is the RelationType name. */
public class RelationshipDetail extends BaseResponse2 {

    private String detail;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
