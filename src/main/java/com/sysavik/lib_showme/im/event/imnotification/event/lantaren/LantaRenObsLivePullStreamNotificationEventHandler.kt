/*
 * Takes any message, ignores anything not a LantaRenObsLivePullStreamNotificationEvent, logs it,
 * and passes the whole event, even when its resource is null, to ILantaRenPullVideoStreamNotify
 * from BusRegistry.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_common.ibus.BusRegistry
import log.Logger

class LantaRenObsLivePullStreamNotificationEventHandler : (Any?) -> Unit {

    override operator fun invoke(message: Any?) {
        val event = (message as? LantaRenObsLivePullStreamNotificationEvent) ?: return
        Logger.d("LantaRenObsLivePullStreamNotificationEvent", "receive LantaRen event subType=PullVideoStream")
        BusRegistry.create(ILantaRenPullVideoStreamNotify::class.java).onLantaRenPullVideoStreamNotify(event);
    }

}
