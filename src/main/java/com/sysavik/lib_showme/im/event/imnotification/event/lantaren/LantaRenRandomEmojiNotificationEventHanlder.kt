/*
 * Accepts any bus event but acts only on random-emote notifications. It logs each one and passes
 * the whole event to the ILantaRenRandomEmojiNotify obtained from BusRegistry.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_common.ibus.BusRegistry

import log.Logger

/**
 * @description ：收到后通知所有的订阅方
 */
internal class LantaRenRandomEmojiNotificationEventHanlder :
    (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // Any other event type is dropped without logging. A null resource does not stop
        // forwarding.
        if (event !is LantaRenRandomEmojiNotificationEvent) return
        Logger.d("LantaRenRandomEmojiNotificationEvent",
            "receive LantaRen event subType=AudioRoomRandomEmote"
        )
        BusRegistry.create(ILantaRenRandomEmojiNotify::class.java)
            .onLantaRenRandomEmojiNotify(event = event)

    }

}
