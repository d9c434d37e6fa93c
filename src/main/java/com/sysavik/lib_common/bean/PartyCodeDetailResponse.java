/*
 * Response wrapper whose whole payload is one PartyCodeDetail kept in detail.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class PartyCodeDetailResponse extends BaseResponse2 {
    private PartyCodeDetail detail;

    public PartyCodeDetail getDetail() {
        return detail;
    }

    public void setDetail(PartyCodeDetail detail) {
        this.detail = detail;
    }
}
