/*
 * Request body annotated @Encrypt for blocking targets in a room. It carries the block type,
 * duration, live code, operator, room id and a target id list that the constructor builds from one
 * id.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;

import java.util.Collections;
import java.util.List;

import request.RequestParams;

@Encrypt
public class RoomForbiddenAddReq implements RequestParams {

    private String blockType;
    private String duration;
    private String liveCode;
    private String operator;
    private String roomId;
    private List<String> targetIds;

    /**
     * The last parameter is a single id, not a list, even though its name is plural.
     */
    public RoomForbiddenAddReq(String blockType, String duration, String liveCode, String operator, String roomId, String targetIds) {
        this.blockType = blockType;
        this.duration = duration;
        this.liveCode = liveCode;
        this.operator = operator;
        this.roomId = roomId;
        // Collections.singletonList is immutable, so adding to getTargetIds() throws
        // UnsupportedOperationException. Use setTargetIds to send several ids. A null id gives a
        // one-element list holding null.
        this.targetIds = Collections.singletonList(targetIds);
    }

    public String getBlockType() {
        return blockType;
    }

    public String getDuration() {
        return duration;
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

    public void setDuration(String duration) {
        this.duration = duration;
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
