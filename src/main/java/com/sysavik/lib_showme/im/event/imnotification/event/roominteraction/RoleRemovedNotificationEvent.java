/*
 * Marks that a user lost a room management role by tagging the event as Removed_Role and passing
 * the user and role resource up to the base class; it adds no rendering of its own.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.UserAdminRoleResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * @className: RoleRemovedNotificationEvent
 **/
public class RoleRemovedNotificationEvent extends AbstractRoomInteractionNotificationEvent<UserAdminRoleResource> {

    public RoleRemovedNotificationEvent(IMUserEntity user, UserAdminRoleResource resource) {
        super(RoomInteractionNotificationSubType.Removed_Role, user, resource);
    }
}
