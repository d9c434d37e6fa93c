/*
 * Declares the LiveRoomSticker room-interaction event, whose resource type StickerResource comes
 * from the campaign package. It adds no behaviour to the base class.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.StickerResource
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class StickerNotificationEvent(
	user: IMUserEntity,
	resource: StickerResource
) :
	AbstractRoomInteractionNotificationEvent<StickerResource>(
		RoomInteractionNotificationSubType.LiveRoomSticker,
		user,
		resource
	) {
}
