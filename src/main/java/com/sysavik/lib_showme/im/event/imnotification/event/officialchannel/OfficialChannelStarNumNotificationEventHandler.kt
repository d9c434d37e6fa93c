/*
 * Handles star-value events: it logs the star value and performance id, then sends the resource to
 * IOfficialChannelStarNumNotify.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import com.sysavik.lib_common.ibus.BusRegistry
import log.Logger

/**
 * description : 星光值Handler
 */
class OfficialChannelStarNumNotificationEventHandler : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event !is OfficialChannelStarNumNotificationEvent) return

        Logger.d("OfficialChannelStarNumNotificationEvent", "receive event 星星知更新 starNum=${event.resource?.starValue} performanceId=${event.resource?.performanceId}")
        event.resource?.let {
            // Copies the event's time onto the resource, because the receiver only gets the
            // resource.
            it.eventTime = event.eventTime
            BusRegistry.create(IOfficialChannelStarNumNotify::class.java)
                    .onOfficialChannelStarNotify(it)
        }

    }
}
