package com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

/**
 * 房间 - 跨房横幅
 */
data class RoomCrossingUnionBroadcastResource(
    @SerializedName("needJump")
    val needJump: Int = 0,
    @SerializedName("gift")
    val gift: Gift,
    @SerializedName("anchor")
    val anchor: Anchor,
    @SerializedName("style")
    val style: String = "",
    @SerializedName("user")
    val user: User,
    @JsonAdapter(LanguageTypeAdapter::class)
    @SerializedName("content")
    val content: String
) : CommonRoomResource()
