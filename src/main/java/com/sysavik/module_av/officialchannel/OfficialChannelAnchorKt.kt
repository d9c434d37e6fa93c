/*
 * Tells whether an anchor is live by checking the server-corrected current time against its start
 * and end times.
 */
package com.sysavik.module_av.officialchannel

import com.sysavik.lib_common.officialchannel.bean.OfficialChannelAnchor
import com.sysavik.lib_common.util.kt.isWithinOpenRange

/** 主播是否处于开播时段内（使用 Service 校正的服务器当前时间，与 [startTime, endTime] 比较）。 */
fun OfficialChannelAnchor.isAnchorLive(): Boolean {
    val now = OfficialChannelService.instance.getServerTimeMillis()
    // A null userId yields false without the range check, and a null start or end time becomes 0L.
    return userId != null && now.isWithinOpenRange(
        startTime ?: 0L,
        endTime ?: 0L,
        1500L
    )
}
