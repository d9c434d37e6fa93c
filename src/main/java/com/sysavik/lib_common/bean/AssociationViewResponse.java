/*
 * Pairs the shared BaseResponse2 fields with one AssociationViewDetail, which getDetail returns
 * and which is null when none was set.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.io.Serializable;

public class AssociationViewResponse extends BaseResponse2 implements Serializable {

    private AssociationViewDetail detail;

    public AssociationViewDetail getDetail() {
        return detail;
    }

    public void setDetail(AssociationViewDetail detail) {
        this.detail = detail;
    }
}
