/*
 * Takes any message, returns unless it is a LantaRenObsLiveStopPullVideoStreamEvent, logs, then
 * calls ILantaRenStopVideoStreamNotify from BusRegistry with no arguments, so the event's user and
 * resource reach no listener.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_common.ibus.BusRegistry
import log.Logger

class LantaRenObsLiveStopPullVideoStreamEventHandler : (Any?) -> Unit {

    override operator fun invoke(message: Any?) {
        val event = (message as? LantaRenObsLiveStopPullVideoStreamEvent) ?: return
        Logger.d("LantaRenObsLiveStopPullVideoStreamEvent", "receive LantaRen event subType=StopPullVideoStream")
        BusRegistry.create(ILantaRenStopVideoStreamNotify::class.java).onLantaRenStopVideoStreamNotify();
    }

}
