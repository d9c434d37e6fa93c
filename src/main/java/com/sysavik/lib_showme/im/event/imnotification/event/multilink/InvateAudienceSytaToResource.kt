/*
 * Holds the invite-link state shared by the audience invite, cancel and reply events: the reply,
 * the link type and the mixing session id, each null unless set.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.multilink

import androidx.annotation.Keep
import com.sysavik.lib_common.bean.type.SytaToType
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource
import com.sysavik.lib_showme.im.event.imnotification.type.SytaToResponseType

/**
 * @Description 邀请连麦通道状态数据
 */
@Keep
class InvateAudienceSytaToResource : CommonRoomResource() {
    var accept: SytaToResponseType? = null
    var linkType: SytaToType? = null
    var mixSessionId: String? = null
}
