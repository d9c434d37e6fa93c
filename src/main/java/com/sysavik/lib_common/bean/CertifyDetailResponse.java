/*
 * Wraps a single CertifyDetail in the detail field on top of BaseResponse2. It is Serializable, so
 * the whole response can be passed on as one object.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.io.Serializable;

public class CertifyDetailResponse extends BaseResponse2 implements Serializable {

    private CertifyDetail detail;

    public CertifyDetail getDetail() {
        return detail;
    }

    public void setDetail(CertifyDetail detail) {
        this.detail = detail;
    }
}
