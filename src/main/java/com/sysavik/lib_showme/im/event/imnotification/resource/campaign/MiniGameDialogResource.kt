/*
 * Gson-mapped room notification for a mini-game tip dialog: a numeric type plus a TipInfo list
 * that stays null if none is sent.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

/**
 * 小游戏提示弹框
 */
class MiniGameDialogResource : CommonRoomResource() {
    @SerializedName("type")
    var type: Int = 0

    @SerializedName("tips")
    var tips: List<TipInfo>? = null
}
