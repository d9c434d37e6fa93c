/*
 * Response whose detail is a list of NotifyMessageDetails; the list may be null when absent, so
 * check before iterating.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class NotifyMessageAllNotifyMessagesResponse extends BaseResponse2 {

    private List<NotifyMessageDetails> detail;


    public List<NotifyMessageDetails> getDetail() {
        return detail;
    }

    public void setDetail(List<NotifyMessageDetails> detail) {
        this.detail = detail;
    }
}
