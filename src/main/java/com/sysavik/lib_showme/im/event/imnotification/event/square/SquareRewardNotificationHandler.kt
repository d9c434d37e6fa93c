/*
 * Passes parsed square reward events on to the default EventBus, where subscribers to
 * SquareRewardNotificationEvent receive them.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.square

import org.greenrobot.eventbus.EventBus
import log.Logger

/**
 * <p>
 * Title: SquareRewardNotificationHandler
 * </p>
 */
class SquareRewardNotificationHandler : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // Null or any other event type is ignored without logging.
        if (event !is SquareRewardNotificationEvent) {
            return
        }
        Logger.d("SquareRewardNotificationEvent", "received SquareRewardNotificationEvent")
        EventBus.getDefault().post(event)
    }
}
