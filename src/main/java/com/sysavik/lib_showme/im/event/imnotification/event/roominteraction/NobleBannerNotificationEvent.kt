/*
 * Declares the room-interaction event for a noble banner; all of its behaviour comes from the base
 * class.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.NobleBannerResource
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * Binds the NobleBanner subtype to a non-null user and a NobleBannerResource.
 */
class NobleBannerNotificationEvent(
	user: IMUserEntity,
	resource: NobleBannerResource
) :
	AbstractRoomInteractionNotificationEvent<NobleBannerResource>(
		RoomInteractionNotificationSubType.NobleBanner, user, resource
	) {
}
