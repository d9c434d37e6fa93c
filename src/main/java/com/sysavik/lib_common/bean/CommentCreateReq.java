/*
 * Request body for creating a comment: the content, the id of the item being commented on, its
 * media type and the user id. The class is marked with the Encrypt annotation, and its methods are
 * plain accessors.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;

import java.io.Serializable;

import base.BaseBean;

@Encrypt
public class CommentCreateReq implements Serializable, BaseBean {

    // 评论内容
    private String content;

    private String refId;

    private String mediaType;

    private String userId;

    public String getContent() {
        return content;
    }

    public String getRefId() {
        return refId;
    }

    /**
     * Named getType but returns the mediaType field, so the accessor name and the stored field
     * name differ. setType writes the same field.
     */
    public String getType() {
        return mediaType;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setType(String type) {
        this.mediaType = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
