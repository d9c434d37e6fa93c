/*
 * Carries the newest NotifyMessageDetails with an unread count on a BaseResponse2, and is itself
 * nested as the detail of NotifyMessageOverviewResponse.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class NotifyMessageLatest extends BaseResponse2 {

    private NotifyMessageDetails latestMessage;

    /**
     * A primitive int, so an unset count reads as 0.
     */
    private int unreadNumber;

    public NotifyMessageDetails getLatestMessage() {
        return latestMessage;
    }

    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setLatestMessage(NotifyMessageDetails latestMessage) {
        this.latestMessage = latestMessage;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
    }
}
