package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

/**
 * Response with one untyped detail value, exposed read-only through getDetail.
 */
public class GooglePayCallBack extends BaseResponse2 {
    Object detail;

    public Object getDetail() {
        return detail;
    }
}
