/*
 * Payload for the focus popup: anchor id, nickname and avatar, all nullable.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import androidx.annotation.Keep

/**
 * description : 弹出关注弹窗
 */
@Keep
class ResourceOfficialChannelPrepareFocus {

    var anchorId: String? = null

    var nickname: String? = null

    var avatar: String? = null
}
