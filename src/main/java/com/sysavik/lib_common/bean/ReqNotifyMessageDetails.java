package com.sysavik.lib_common.bean;

/** Asks for the details of one notification message. */
public class ReqNotifyMessageDetails {
    private String msgId;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
