/*
 * Registers two message filters for room-interaction batch notifications and forwards raw gift
 * JSON to the message center. The filters exist only after init runs. Both filters reject a
 * message unless its user id is non-empty and equals the current profile's userId2. Gift_Batch
 * also rejects blind-box and graffiti bodies. onImGiveGift drops blind-box payloads before
 * posting.
 */
package com.sysavik.lib_showme.im.event.imnotification.msg.giftbatch

import jaltanix.MessageCache
import jaltanix.MessageCenter
import jaltanix.MessageFilter
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.service.profile.UserProfileCache

object GiftBatchLogic {
    fun init() {
        MessageFilter.instance.register(
            PushNotificationGroupType.RoomInteraction.name,
            RoomInteractionNotificationSubType.Gift_Batch.name
        ) { message, body ->
            val userId = MessageCache.getUserId(body)
            // A null or empty id never matches, so such messages fall through to false.
            if (!userId.isNullOrEmpty() && userId == UserProfileCache.getInstance().userId2) {
                if (MessageCache.isBlindBox(body)) {
                    return@register false
                }
                // For example, a graffiti body for the current user gives false, and a plain gift
                // gives true.
                return@register !MessageCache.isGraffiti(body)
            }
            return@register false
        }
        MessageFilter.instance.register(
            PushNotificationGroupType.RoomInteraction.name,
            RoomInteractionNotificationSubType.Props_Batch.name
        ) { message, body ->
            val userId = MessageCache.getUserId(body)
            if (!userId.isNullOrEmpty() && userId == UserProfileCache.getInstance().userId2) {
                return@register true
            }
            return@register false
        }

    }

    fun onImGiveGift(jsonMessage: String) {
        // Blind-box payloads are never posted from here.
        if (MessageCache.isBlindBox(jsonMessage)) {
            return
        }
        MessageCenter.getInstance().postRawMessage(jsonMessage)
    }
}
