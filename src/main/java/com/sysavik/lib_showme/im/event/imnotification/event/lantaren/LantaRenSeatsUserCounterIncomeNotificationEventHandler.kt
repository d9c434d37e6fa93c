/*
 * Forwards counter-income payloads to ILantaRenUserCounterIncomeNotify and drops any event whose
 * eventTime is older than the last one accepted.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_common.ibus.BusRegistry

import log.Logger

class LantaRenSeatsUserCounterIncomeNotificationEventHandler : (Any?) -> Unit {

    /**
     * Survives across calls because the enum entry holds a single handler instance.
     */
    private var lastInfoTime: Long = 0

    override fun invoke(event: Any?) {
        if (event !is LantaRenSeatsUserCounterIncomeNotificationEvent) {
            return
        }
        Logger.d("LantaRenSeatsNotificationEvent", "receive lantaren UserCounterIncome")
        val data = event.resource ?: return
        // Equal times still pass, so repeated events with the same eventTime are each forwarded.
        if (event.eventTime < lastInfoTime) {
            return
        }
        lastInfoTime = event.eventTime

        BusRegistry.create(ILantaRenUserCounterIncomeNotify::class.java)
            .onLantaRenUserCounterIncomeNotify(data)
    }
}
