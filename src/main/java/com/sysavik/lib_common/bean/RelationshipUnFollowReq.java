/*
 * Holds the two ids of one unfollow call, the body of CoroutinesHttpService.relationshipUnFollow.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;

import request.RequestParams;

/** Unfollow request, marked for encryption like {@link RelationshipFollowReq}. */
@Encrypt
public class RelationshipUnFollowReq implements RequestParams {

    /**
     * Both ids are final and set only by the constructor, so a built request never changes.
     */
    private final String targetId;
    private final String userId;

    public RelationshipUnFollowReq(String targetId, String userId) {
        this.targetId = targetId;
        this.userId = userId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getUserId() {
        return userId;
    }
}
