/*
 * Response wrapper whose only payload is a HomeResponseDetail, held in detail with a getter and
 * setter.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class HomeResponse extends BaseResponse2 {

    private HomeResponseDetail detail;

    public HomeResponseDetail getDetail() {
        return detail;
    }

    public void setDetail(HomeResponseDetail detail) {
        this.detail = detail;
    }

}
