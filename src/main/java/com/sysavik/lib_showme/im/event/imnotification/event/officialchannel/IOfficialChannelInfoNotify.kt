/*
 * Receives official-channel status data; the info handler skips any update with an older
 * timestamp.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import com.sysavik.lib_common.officialchannel.bean.OfficialChannelData

/**
 * @Description 通知更新官频主播状态信息
 */
interface IOfficialChannelInfoNotify {

    fun onOfficialChannelInfoNotify(data: OfficialChannelData)

}
