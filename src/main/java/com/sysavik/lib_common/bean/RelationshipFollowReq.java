/*
 * Request body annotated @Encrypt that names a target, a type, a reference id and a user id for a
 * relationship action, with only accessors and no validation.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;

import request.RequestParams;

@Encrypt
public class RelationshipFollowReq implements RequestParams {

    private String type;
    private String targetId;
    private String refId;
    private String userId;

    /**
     * The parameter order is targetId, type, refId, userId, which differs from the field order.
     * All four are Strings, so swapped arguments still compile and go out wrongly.
     */
    public RelationshipFollowReq(String targetId, String type, String refId, String userId) {
        this.targetId = targetId;
        this.type = type;
        this.refId = refId;
        this.userId = userId;
    }

    public String getRefId() {
        return refId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
