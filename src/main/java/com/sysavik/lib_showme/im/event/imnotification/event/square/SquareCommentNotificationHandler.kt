/*
 * Passes parsed square comment events on to the default EventBus, where subscribers to
 * SquareCommentNotificationEvent receive them.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.square

import org.greenrobot.eventbus.EventBus
import log.Logger

/**
 * <p>
 * Title: SquareCommentNotificationHandler
 * </p>
 */
class SquareCommentNotificationHandler : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // Null or any other event type is ignored without logging.
        if (event !is SquareCommentNotificationEvent) {
            return
        }
        Logger.d("SquareCommentNotificationEvent", "received SquareCommentNotificationEvent")
        EventBus.getDefault().post(event)
    }
}
