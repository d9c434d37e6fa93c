/*
 * Response type whose only added content is one SensitiveWordCheck result in detail, null until
 * assigned.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class SensitiveWordCheckResponse extends BaseResponse2 {


    private SensitiveWordCheck detail;

    public SensitiveWordCheck getDetail() {
        return detail;
    }

    public void setDetail(SensitiveWordCheck detail) {
        this.detail = detail;
    }
}
