/*
 * Represents a member leaving a room, carrying a CommonRoomResource and an optional user.
 * getAudienceUserEntity copies only avatar, level and user id, so unlike the enter event it sets
 * no club experience, skins or club info.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.bean.AudienceUserEntity;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class MemberExitNotificationEvent extends AbstractRoomInteractionNotificationEvent<CommonRoomResource> {
    public MemberExitNotificationEvent(@Nullable IMUserEntity user, CommonRoomResource notificationResource) {
        super(RoomInteractionNotificationSubType.MemberExit, user, notificationResource);
    }

    /**
     * Throws when the event has no user, since getUser() is dereferenced without a check.
     */
    public AudienceUserEntity getAudienceUserEntity() {
        AudienceUserEntity audienceUserEntity = new AudienceUserEntity();
        audienceUserEntity.setAvatar(getUser().getAvatar());
        audienceUserEntity.setLevel(getUser().getLevel());
        audienceUserEntity.setUserId(getUser().getUserId());
        return audienceUserEntity;
    }
}
