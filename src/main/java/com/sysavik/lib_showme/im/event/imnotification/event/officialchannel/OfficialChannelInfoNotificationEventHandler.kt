/*
 * Forwards official-channel status updates to IOfficialChannelInfoNotify in timestamp order,
 * dropping any update older than the newest one already delivered.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import com.sysavik.lib_common.ibus.BusRegistry
import log.Logger

private const val TAG = "OfficialChannelInfoNotificationEvent"

/**
 * 官频状态信息更新通知处理
 */
class OfficialChannelInfoNotificationEventHandler : (Any?) -> Unit {

    //最后一次处理的通知时间戳
    private var lastInfoTime = 0L

    /**
     * A null resource, channelData or timestamp drops the event and leaves lastInfoTime unchanged;
     * equal timestamps still pass, so after 100 a repeat of 100 is delivered but 90 is not.
     */
    override fun invoke(event: Any?) {
        if (event !is OfficialChannelInfoNotificationEvent) {
            return
        }
        Logger.d(
            TAG,
            "receive event 官频状态信息更新 mode=${event.resource?.mode}"
        )
        event.resource?.let { resource ->
            resource.channelData?.let { data ->
                data.timestamp?.let { time ->
                    //只处理最新时间的更新状态信息
                    if (time >= lastInfoTime) {
                        lastInfoTime = time
                        BusRegistry.create(IOfficialChannelInfoNotify::class.java)
                            .onOfficialChannelInfoNotify(data)
                    }
                }
            }

        }
    }

}
