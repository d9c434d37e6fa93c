/*
 * Request body for a share action, made of five strings, marked with @Encrypt.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;

import base.BaseBean;

@Encrypt
public class MediaShareReq implements BaseBean {

    private String shareType;

    private String mediaType;

    private String refId;

    private String bizId;

    private String userId;





    /**
     * The only constructor, so each instance must be built with all five values, though any may be
     * null. All are Strings in the order shareType, mediaType, refId, bizId, userId, so a swapped
     * argument compiles silently.
     */
    public MediaShareReq(String shareType, String mediaType, String refId, String bizId, String userId) {
        this.shareType = shareType;
        this.mediaType = mediaType;
        this.refId = refId;
        this.bizId = bizId;
        this.userId = userId;
    }


    public String getBizId() {
        return bizId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getRefId() {
        return refId;
    }

    public String getShareType() {
        return shareType;
    }

    public String getUserId() {
        return userId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
