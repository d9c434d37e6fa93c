/*
 * Describes a guild pendant for a room notification: its image, type, position, link, time range
 * and status. Gson fills it from JSON using the key given in each @SerializedName.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.sysavik.lib_common.bean.response.game.UnionType
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

/**
 * Every field except dynamicValue has a default, so only dynamicValue must be passed when building
 * one in code; timestamp is kept as a String while startTime and endTime are Long.
 */
data class UnionPendantResource(
    @SerializedName("dynamicValue")
    val dynamicValue: UnionType,
    @SerializedName("imageUrl")
    val imageUrl: String = "",
    @SerializedName("pendantType")
    val pendantType: String = "",
    @SerializedName("startTime")
    val startTime: Long = 0,
    @SerializedName("endTime")
    val endTime: Long = 0,
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("url")
    val url: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("actIsEnd")
    val actIsEnd: Int = 0,
    @SerializedName("hasValue")
    val hasValue: Int = 0,
    @SerializedName("timestamp")
    val timestamp: String = ""
) : CommonRoomResource()
