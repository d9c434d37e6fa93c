/*
 * Payload naming the anchor whose follow should refresh the channel list.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import androidx.annotation.Keep

/**
 * description : 刷新列表
 */
@Keep
class ResourceOfficialChannelFollow {
    var anchorId: String? = null
}
