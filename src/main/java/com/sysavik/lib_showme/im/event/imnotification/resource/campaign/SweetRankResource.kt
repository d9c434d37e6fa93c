/*
 * Gson-mapped room notification for a leaderboard entry: rank, avatar and image URLs, nickname and
 * time. Rank and time arrive as Strings, so numeric use needs parsing by the reader.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

/**
 * 排行榜
 */
class SweetRankResource : CommonRoomResource() {
    @SerializedName("rank")
    var rank: String = ""

    @SerializedName("headPicUrl")
    var headPicUrl: String = ""

    @SerializedName("nickname")
    var nickname: String = ""

    @SerializedName("picUrl")
    var picUrl: String = ""

    @SerializedName("time")
    var time: String = ""
}
