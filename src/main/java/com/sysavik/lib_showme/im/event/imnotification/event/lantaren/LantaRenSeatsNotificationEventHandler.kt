/*
 * Only LantaRenSeatsNotificationEvent arguments are handled; any other argument returns at once
 * without logging.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_common.ibus.BusRegistry

import log.Logger

/**
 * Posts full seat lists to ILantaRenAllSeatsNotify, skipping updates older than the last one
 * accepted.
 */
class LantaRenSeatsNotificationEventHandler : (Any?) -> Unit {

    /**
     * Timestamp of the last accepted update. It starts at 0, so the first update with a
     * non-negative timestamp passes.
     */
    private var lastInfoTime: Long = 0

    override fun invoke(event: Any?) {
        if (event !is LantaRenSeatsNotificationEvent) {
            return
        }
        Logger.d("LantaRenSeatsNotificationEvent", "receive event 语音房座位状态信息更新")
        // A missing resource or timestamp drops the event and leaves lastInfoTime unchanged.
        val timestamp: Long = event.resource?.timestamp ?: return
        val seats = event.resource?.seats
        // Equal timestamps still pass: with lastInfoTime at 500, an update at 500 is posted and
        // one at 499 is dropped.
        if (seats == null || timestamp < lastInfoTime) {
            return
        }
        lastInfoTime = timestamp

        BusRegistry.create(ILantaRenAllSeatsNotify::class.java)
            .onLantaRenAllSeatsNotify(seats, event.resource?.roomId)
    }
}
