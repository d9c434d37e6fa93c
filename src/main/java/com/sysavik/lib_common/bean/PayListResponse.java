/*
 * Response wrapper whose payload is a PayList kept in detail.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class PayListResponse extends BaseResponse2 {

    private PayList detail;

    public PayList getDetail() {
        return detail;
    }

    public void setDetail(PayList detail) {
        this.detail = detail;
    }
}
