/*
 * Holds one notification message as plain fields with getters and setters, plus string constants
 * for the kinds of target a message can redirect to. The class implements Serializable, so an
 * instance can go through Java serialization. The response classes that follow nest it either as a
 * single detail or as the latest message of an overview.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

public class NotifyMessageDetails implements Serializable {

    private String content;
    /**
     * createTime and updateTime are primitive longs, so a value that is never supplied reads as 0,
     * not null. This class does not fix their unit.
     */
    private long createTime;
    private String messageStatus;
    private String msgId;
    private String redirectContent;
    /**
     * redirectType is a free String that is not tied to RedirectType. Compare it with equals
     * against those constants, and expect null or values outside them.
     */
    private String redirectType;
    private String targetType;
    private String timing;
    private String title;
    private String traceTitle;
    private long updateTime;

    /**
     * Interface fields are implicitly public static final, so these eight are compile-time String
     * constants that can be used as switch labels.
     */
    public interface RedirectType {
        String NONE = "NONE";
        String WEB_URL = "WEB_URL";
        String CUSTOMER = "CUSTOMER";
        String SHORT_VIDEO = "SHORT_VIDEO";
        String LIVE = "LIVE";
        String PLAYBACK_VIDEO = "PLAYBACK_VIDEO";

        String CONTRACT = "CONTRACT";
        String SYS_MSG = "SYS_MSG";
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getRedirectContent() {
        return redirectContent;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTiming() {
        return timing;
    }

    public String getTitle() {
        return title;
    }

    public String getTraceTitle() {
        return traceTitle;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setRedirectContent(String redirectContent) {
        this.redirectContent = redirectContent;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTraceTitle(String traceTitle) {
        this.traceTitle = traceTitle;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
