/*
 * Request body for fetching comments on one item. refId and the media type select the item, while
 * page, size and lastAccessPoint hold the paging values. fixCommentId and exclusive narrow the
 * result to one comment. The class is marked Encrypt, and all its methods are plain accessors.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;

import java.io.Serializable;

import base.BaseBean;

@Encrypt
public class CommentQueryReq implements Serializable, BaseBean {

    private String fixCommentId;
    private String lastAccessPoint;
    private int page;
    private String refId;

    private String mediaType;

    /**
     * Like page, size is an int and stays 0 unless set.
     */
    private int size;
    private String userId;
    /**
     * 仅是否返回某个评论以及他得回复数据
     */
    private boolean exclusive;

    public String getFixCommentId() {
        return fixCommentId;
    }

    public String getLastAccessPoint() {
        return lastAccessPoint;
    }

    public int getPage() {
        return page;
    }

    public String getRefId() {
        return refId;
    }

    public int getSize() {
        return size;
    }

    /**
     * getType and setType read and write mediaType; the object stores the value under the field
     * name, not the accessor name.
     */
    public String getType() {
        return mediaType;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public void setFixCommentId(String fixCommentId) {
        this.fixCommentId = fixCommentId;
    }

    public void setLastAccessPoint(String lastAccessPoint) {
        this.lastAccessPoint = lastAccessPoint;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(String type) {
        this.mediaType = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
