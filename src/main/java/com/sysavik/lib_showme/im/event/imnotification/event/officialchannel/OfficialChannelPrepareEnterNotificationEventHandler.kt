/*
 * Handles prepare-enter events by logging the official id and live code, then passing a non-null
 * resource to the IOfficialChannelPrepareEnterNotify that BusRegistry creates.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import com.sysavik.lib_common.ibus.BusRegistry
import log.Logger

private const val TAG = "OfficialChannelPrepareEnterNotificationEvent"

/**
 * @Description 进入官频处理
 */
class OfficialChannelPrepareEnterNotificationEventHandler : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        if (event !is OfficialChannelPrepareEnterNotificationEvent) {
            return
        }
        Logger.d(
            TAG,
            "receive event 普通场转官频事件 officialId=${event.resource?.officialId} officialLiveCode=${event.resource?.officialLiveCode}"
        )
        // A null resource is logged but not forwarded.
        event.resource?.let {
            BusRegistry.create(IOfficialChannelPrepareEnterNotify::class.java).onNotify(it)
        }
    }

}
