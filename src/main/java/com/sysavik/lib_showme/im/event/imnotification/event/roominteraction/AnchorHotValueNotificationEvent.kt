/*
 * Declares the room-interaction event for an anchor's hot value and adds no behaviour to its base
 * class.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.AnchorHotValueResource
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * Unlike the broadcast events, both user and resource are non-null here.
 */
class AnchorHotValueNotificationEvent(
	user: IMUserEntity,
	resource: AnchorHotValueResource
) :
	AbstractRoomInteractionNotificationEvent<AnchorHotValueResource>(
		RoomInteractionNotificationSubType.AnchorHotValue, user, resource
	) {
}
