/*
 * Handles follow-anchor events by logging the anchor id, then forwarding a non-null resource to
 * whatever IOfficialChannelFollowNotify implementation BusRegistry creates.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import com.sysavik.lib_common.ibus.BusRegistry
import log.Logger

private const val TAG = "OfficialChannelFollowAnchorNotificationEvent"

/**
 * @Description 官频跳转事件处理器
 */
class OfficialChannelFollowAnchorNotificationEventHandler : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        // The type check also rejects null, so any other event type is ignored.
        if (event !is OfficialChannelFollowAnchorNotificationEvent) {
            return
        }
        // The log line still runs when resource is null, printing a null uid.
        Logger.d(TAG, "receive event 主播返回普通直播，并开播成功 uid=${event.resource?.anchorId}")
        event.resource?.let {
            BusRegistry.create(IOfficialChannelFollowNotify::class.java).onOfficialChannelFollowNotify(it)
        }
    }

}
