/*
 * Response holding a room's push details: room id, push URL and related user and room fields.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class RoomPushInfo extends BaseResponse2 {
    private String roomID;
    /**
     * userName and userAvatar start as fixed placeholder strings, and no setter in this class
     * changes them.
     */
    private String userName = "Incubus";
    private String userAvatar = "http://";
    private String userID;
    private String pushURL;
    private String roomInfo;

    public String getPushURL() {
        return pushURL;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setPushURL(String pushURL) {
        this.pushURL = pushURL;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
