/*
 * Response body that wraps a single GiftSendInfoEntity under detail; detail is null until set.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class CyvaLiaGiftInfoRes extends BaseResponse2 {
    GiftSendInfoEntity detail;

    public GiftSendInfoEntity getDetail() {
        return detail;
    }

    public void setDetail(GiftSendInfoEntity detail) {
        this.detail = detail;
    }
}
