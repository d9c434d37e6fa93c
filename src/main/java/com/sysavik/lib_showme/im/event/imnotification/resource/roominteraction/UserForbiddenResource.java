package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import androidx.annotation.Keep;

import com.sysavik.lib_common.bean.BasicUserEntity;

/**
 * Payload of a mute or deny notice: who did it, in which role, and for how many seconds.
 */
@Keep
public class UserForbiddenResource extends CommonRoomResource {
    private BasicUserEntity operator;
    private String role;
    private int duration;

    public BasicUserEntity getOperator() {
        return operator;
    }

    public String getRole() {
        return role;
    }

    public int getDuration() {
        return duration;
    }
}
