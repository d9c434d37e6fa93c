/*
 * Adds an AdInfo detail to the shared BaseResponse2 fields, and getDetail returns null when no
 * detail was set.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

/**
 * AD广告响应参数
 */
public class AdResponse extends BaseResponse2 {
    private AdInfo detail;

    public AdInfo getDetail() {
        return detail;
    }

    public void setDetail(AdInfo detail) {
        this.detail = detail;
    }
}
