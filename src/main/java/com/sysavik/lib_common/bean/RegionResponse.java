/*
 * Response wrapper whose payload is one RegionInfo kept in detail.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class RegionResponse extends BaseResponse2 {

    private RegionInfo detail;

    public RegionInfo getDetail() {
        return detail;
    }

    public void setDetail(RegionInfo detail) {
        this.detail = detail;
    }
}
