/*
 * Payload for the follow popup, with the same nullable fields as the focus payload.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import androidx.annotation.Keep

/**
 * description : 弹出跟随弹窗
 */

@Keep
class ResourceOfficialChannelPrepareFollow {
    var anchorId: String? = null

    var nickname: String? = null

    var avatar: String? = null
}
