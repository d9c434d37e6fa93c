/*
 * Receives any object and ignores everything except seat screen tip events. It logs each one it
 * accepts and forwards it to the ILantaRenSeatScreenTipNotify implementation obtained from
 * BusRegistry.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_common.ibus.BusRegistry

import log.Logger

class LantaRenSeatScreenTipNotificationEventHandler : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event !is LantaRenSeatScreenTipNotificationEvent) return

        Logger.d("LantaRenSeatScreenTipNotificationEvent", "receive event subType=SeatScreenTip")

        BusRegistry.create(ILantaRenSeatScreenTipNotify::class.java)
            .onLantaRenSeatScreenTipNotify(event)
    }
}
