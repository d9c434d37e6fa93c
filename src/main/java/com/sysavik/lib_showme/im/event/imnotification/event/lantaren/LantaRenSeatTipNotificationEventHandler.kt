/*
 * Receives any object and drops everything except seat tip events. It logs each accepted event,
 * then hands it to the ILantaRenSeatTipNotify implementation obtained from BusRegistry.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_common.ibus.BusRegistry

import log.Logger

class LantaRenSeatTipNotificationEventHandler : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event !is LantaRenSeatTipNotificationEvent) return

        Logger.d("LantaRenSeatTipNotificationEvent", "receive event subType=SeatTip")

        BusRegistry.create(ILantaRenSeatTipNotify::class.java)
            .onLantaRenSeatTipNotify(event)
    }
}
