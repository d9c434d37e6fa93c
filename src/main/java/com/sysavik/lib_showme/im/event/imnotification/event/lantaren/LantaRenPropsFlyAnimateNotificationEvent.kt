/*
 * Pairs a user with a PropsResource as a room-interaction event whose subtype is always
 * Party_Props_Animation; it mirrors LantaRenFlyAnimateNotificationEvent, which does the same for
 * GiftResource and Party_Gift_Animation.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AbstractRoomInteractionNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.PropsResource
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class LantaRenPropsFlyAnimateNotificationEvent(
    user: IMUserEntity?,
    resource: PropsResource?
) : AbstractRoomInteractionNotificationEvent<PropsResource?>(
    RoomInteractionNotificationSubType.Party_Props_Animation,
    user,
    resource
)
