/*
 * Response wrapper whose payload is one ReceptionDetail kept in detail.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class ReceptionResponse extends BaseResponse2 {

    private ReceptionDetail detail;

    public ReceptionDetail getDetail() {
        return detail;
    }

    public void setDetail(ReceptionDetail detail) {
        this.detail = detail;
    }

}
