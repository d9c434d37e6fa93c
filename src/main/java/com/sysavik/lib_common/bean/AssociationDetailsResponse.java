/*
 * Pairs the shared BaseResponse2 fields with one AssociationDetail, which getDetail returns and
 * which is null when never set.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.io.Serializable;

public class AssociationDetailsResponse extends BaseResponse2 implements Serializable {

    private AssociationDetail detail;

    public AssociationDetail getDetail() {
        return detail;
    }

    public void setDetail(AssociationDetail detail) {
        this.detail = detail;
    }
}
