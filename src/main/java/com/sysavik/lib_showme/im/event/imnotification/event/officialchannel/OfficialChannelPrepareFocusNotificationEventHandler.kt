/*
 * Handles the focus-popup event: it logs the anchor id and nickname, then sends the resource to
 * the IOfficialChannelPrepareFocusNotify receiver it gets from BusRegistry.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import com.sysavik.lib_common.ibus.BusRegistry
import log.Logger

/**
 * description: 公众号关注直播间弹窗
 */
class OfficialChannelPrepareFocusNotificationEventHandler : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        if (event !is OfficialChannelPrepareFocusNotificationEvent) return

        Logger.d("OfficialChannelPrepareFocusNotificationEvent", "receive event 关注弹窗 anchorId=${event.resource?.anchorId} nickName=${event.resource?.nickname}")
        // If the resource is null, the event is only logged.
        event.resource?.let {
            BusRegistry.create(IOfficialChannelPrepareFocusNotify::class.java).onNotify(it)
        }


    }
}
