/*
 * Wraps a single NotifyMessageDetails as the detail of a BaseResponse2; detail stays null until it
 * is set.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class NotifyMessageDetailsResponse extends BaseResponse2 {

    private NotifyMessageDetails detail;

    public NotifyMessageDetails getDetail() {
        return detail;
    }

    public void setDetail(NotifyMessageDetails detail) {
        this.detail = detail;
    }
}
