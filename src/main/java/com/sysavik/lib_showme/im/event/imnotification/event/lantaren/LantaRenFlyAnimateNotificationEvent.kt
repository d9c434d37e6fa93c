/*
 * Pairs a user with a GiftResource as a room-interaction event whose subtype is always
 * Party_Gift_Animation, set by passing it to the AbstractRoomInteractionNotificationEvent
 * constructor; callers supply only user and resource.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AbstractRoomInteractionNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftResource
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class LantaRenFlyAnimateNotificationEvent(user: IMUserEntity?, resource: GiftResource?) :
    AbstractRoomInteractionNotificationEvent<GiftResource?>(
        RoomInteractionNotificationSubType.Party_Gift_Animation, user, resource
    )
