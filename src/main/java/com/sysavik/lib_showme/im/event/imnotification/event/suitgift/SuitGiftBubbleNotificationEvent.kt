/*
 * Builds a Suit_Gift_Bubble room interaction event from a user and a SuitGiftBubbleResouce. Unlike
 * the animate event, it adds no GiftBubbleInfo getters and passes both values straight to the
 * parent.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.suitgift

import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AbstractRoomInteractionNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class SuitGiftBubbleNotificationEvent(user: IMUserEntity?, resource: SuitGiftBubbleResouce?) :
    AbstractRoomInteractionNotificationEvent<SuitGiftBubbleResouce?>(
        RoomInteractionNotificationSubType.Suit_Gift_Bubble, user, resource
    )
