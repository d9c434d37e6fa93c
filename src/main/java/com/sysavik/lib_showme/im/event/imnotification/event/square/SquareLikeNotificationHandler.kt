/*
 * Passes parsed square like events on to the default EventBus, where subscribers to
 * SquarePraiseNotificationEvent receive them.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.square

import org.greenrobot.eventbus.EventBus
import log.Logger

/**
 * <p>
 * Title: SquareLikeNotificationHandler
 * </p>
 */
class SquareLikeNotificationHandler : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // Null or any other event type is ignored without logging.
        if (event !is SquarePraiseNotificationEvent) {
            return
        }
        Logger.d("SquareLikeNotificationEvent", "received SquarePraiseNotificationEvent")
        EventBus.getDefault().post(event)
    }
}
