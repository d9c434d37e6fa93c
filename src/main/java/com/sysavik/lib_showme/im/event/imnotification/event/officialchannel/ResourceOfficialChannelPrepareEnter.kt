/*
 * Payload for an upcoming official-channel broadcast, holding the official id, the live source
 * code and timing fields.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import androidx.annotation.Keep

/**
 * description : 公众号即将开始直播
 */
@Keep
class ResourceOfficialChannelPrepareEnter {

    var officialId: String? = null // 主播id

    var officialLiveCode: String? = null // 直播源code

    var startTime: Long? = null

    var currTime: Long? = null

    var diff:Long? = null
}
