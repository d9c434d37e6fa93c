package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.sysavik.lib_common.bean.response.game.ResponseContentUnionBattlePendantV3
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

/**
 * 组队挂件位置变化的通知
 */
class PendantPositionResource(
        @SerializedName("data")
        var data: List<ResponseContentUnionBattlePendantV3>,
        @SerializedName("status")
        var status: Int = 0,
        @SerializedName("timestamp")
        var timestamp: Long = 0,
        @SerializedName("traceId")
        var traceId: String? = null
) : CommonRoomResource()
