/*
 * Request body that names one target within a given anchor's live session, built only through its
 * three-argument constructor.
 */
package com.sysavik.lib_common.bean;

public class ForbiddenCheckReq {
    private String anchorId;
    private String liveCode;
    private String targetId;//禁播或禁言对象

    /**
     * The only constructor, so every instance starts with all three ids passed in, though any of
     * them may be null.
     */
    public ForbiddenCheckReq(String anchorId, String liveCode, String targetId) {
        this.anchorId = anchorId;
        this.liveCode = liveCode;
        this.targetId = targetId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
