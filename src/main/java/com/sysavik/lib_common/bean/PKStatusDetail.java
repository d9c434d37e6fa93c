/*
 * Pairs a PKStatus detail with acceptedPkDate on a BaseResponse2. Both are public fields with
 * accessors, and acceptedPkDate is a boxed Long that may be null.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class PKStatusDetail extends BaseResponse2 {

    public PKStatus detail;
    public Long acceptedPkDate;

    public Long getAcceptedPkDate() {
        return acceptedPkDate;
    }

    public PKStatus getDetail() {
        return detail;
    }

    public void setAcceptedPkDate(Long acceptedPkDate) {
        this.acceptedPkDate = acceptedPkDate;
    }

    public void setDetail(PKStatus detail) {
        this.detail = detail;
    }
}
