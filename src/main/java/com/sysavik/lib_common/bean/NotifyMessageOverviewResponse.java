/*
 * Wraps a NotifyMessageLatest as detail: getDetail().getLatestMessage() reaches the message and
 * getDetail().getUnreadNumber() reaches the count.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class NotifyMessageOverviewResponse extends BaseResponse2 {

    private NotifyMessageLatest detail;

    public NotifyMessageLatest getDetail() {
        return detail;
    }

    public void setDetail(NotifyMessageLatest detail) {
        this.detail = detail;
    }
}
