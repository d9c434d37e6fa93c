/*
 * Info event payload: the handler logs mode and forwards channelData when its timestamp is new
 * enough.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import com.sysavik.lib_common.officialchannel.bean.OfficialChannelData

data class OfficialChannelInfoNotificationEventResource(
    var mode: Int?,
    var channelData: OfficialChannelData?
)
