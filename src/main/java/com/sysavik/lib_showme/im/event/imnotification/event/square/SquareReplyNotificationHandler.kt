/*
 * Passes parsed square reply events on to the default EventBus, where subscribers to
 * SquareReplyNotificationEvent receive them.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.square

import org.greenrobot.eventbus.EventBus
import log.Logger

/**
 * <p>
 * Title: SquareReplyNotificationHandler
 * </p>
 */
class SquareReplyNotificationHandler : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // Null or any other event type is ignored without logging.
        if (event !is SquareReplyNotificationEvent) {
            return
        }
        Logger.d("SquareReplyNotificationEvent", "received SquareReplyNotificationHandler")
        EventBus.getDefault().post(event)
    }
}
