/*
 * Gson-mapped room notification for a lucky-gift jackpot, giving an image URL, a nickname and a
 * time kept as text rather than a number.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

/**
 * 幸运礼物大奖
 */
class SweetLuckResource : CommonRoomResource() {
    @SerializedName("picUrl")
    var picUrl: String = ""

    @SerializedName("nickname")
    var nickname: String = ""

    @SerializedName("time")
    var time: String = ""
}
