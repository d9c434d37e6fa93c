/*
 * Forwards the EmojiResource of an incoming LantaRenEmojiNotificationEvent to the
 * ILantaRenEmojiNotify obtained from BusRegistry.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_common.ibus.BusRegistry
import log.Logger

class LantaRenEmojiNotificationEventHanlder : (Any?) -> Unit {

    override operator fun invoke(message: Any?) {
        val event = (message as? LantaRenEmojiNotificationEvent) ?: return
        // Events lacking a resource are dropped, so listeners never get null.
        val resource = event.resource ?: return
        Logger.d("LantaRenEmojiNotificationEvent", "receive LantaRen event subType=AudioRoomEmote")
        BusRegistry.create(ILantaRenEmojiNotify::class.java).onLantaRenEmojiNotify(resource);
    }

}
