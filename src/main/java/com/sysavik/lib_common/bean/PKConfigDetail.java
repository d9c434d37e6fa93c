/*
 * Carries a single boolean detail on a BaseResponse2; as a primitive, it reads false until set.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class PKConfigDetail extends BaseResponse2 {
    public boolean detail;

    public boolean getDetail() {
        return detail;
    }

    public void setDetail(boolean detail) {
        this.detail = detail;
    }
}
