/*
 * Request body for lifting a block. blockType defaults to the string form of
 * AdminActionType.ALLOW_WORD, and the constructor wraps one target id in a list. Unlike
 * RoomForbiddenAddReq it carries no @Encrypt annotation and does not implement RequestParams.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.bean.type.AdminActionType;

import java.util.Collections;
import java.util.List;

public class RoomForbiddenRemoveReq {

    /**
     * Set when the object is created, before the constructor body runs, and stays this value
     * unless setBlockType is called.
     */
    private String blockType = AdminActionType.ALLOW_WORD.toString();
    private String liveCode;
    private String operator;
    private String roomId;
    private List<String> targetIds;

    public RoomForbiddenRemoveReq(String liveCode, String operator, String roomId, String targetId) {
        this.liveCode = liveCode;
        this.operator = operator;
        this.roomId = roomId;
        // Immutable single-element list, so adding to it throws UnsupportedOperationException.
        // Replace it through setTargetIds instead.
        this.targetIds = Collections.singletonList(targetId);
    }

    public String getBlockType() {
        return blockType;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public String getOperator() {
        return operator;
    }

    public String getRoomId() {
        return roomId;
    }

    public List<String> getTargetIds() {
        return targetIds;
    }

    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTargetIds(List<String> targetIds) {
        this.targetIds = targetIds;
    }
}
