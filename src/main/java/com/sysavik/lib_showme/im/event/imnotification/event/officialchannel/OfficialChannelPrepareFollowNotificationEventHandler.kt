/*
 * Handles the follow-popup event by logging it and sending its resource to the
 * IOfficialChannelPrepareFollowNotify receiver from BusRegistry.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import com.sysavik.lib_common.ibus.BusRegistry
import log.Logger

/**
 * description :跟随弹窗Handler
 */
class OfficialChannelPrepareFollowNotificationEventHandler : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        // Any other event, including null, is dropped without a log.
        if (event !is OfficialChannelPrepareFollowNotificationEvent) return

        Logger.d("OfficialChannelPrepareFollowNotificationEvent", "receive event 弹出跟随弹窗 anchorId=${event.resource?.anchorId} nickname=${event.resource?.nickname}")



        // Nothing is sent when the resource is null.
        event.resource?.let {  BusRegistry.create(IOfficialChannelPrepareFollowNotify::class.java)
                .onNotify(it)
        }
    }
}
