/*
 * Moshi-parsed container pairing an audience count with a nullable list of audience entries.
 */
package com.sysavik.lib_common.bean.response.room

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomAudienceForRoomContainer(
    val auditoriumNum: Int,
    val auditoriumList: List<RoomAudienceForRoomInfo>?
)
