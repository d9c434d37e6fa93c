/*
 * Declares the room-interaction event for the NobleMemberEnter subtype, carrying a user and a
 * NobleMemberEnterResource with no logic of its own.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.NobleMemberEnterResource
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * The fixed subtype and the resource type are the only things this class sets.
 */
class NobleMemberEnterNotificationEvent(
	user: IMUserEntity,
	resource: NobleMemberEnterResource
) :
	AbstractRoomInteractionNotificationEvent<NobleMemberEnterResource>(
		RoomInteractionNotificationSubType.NobleMemberEnter,
		user,
		resource
	) {
}
