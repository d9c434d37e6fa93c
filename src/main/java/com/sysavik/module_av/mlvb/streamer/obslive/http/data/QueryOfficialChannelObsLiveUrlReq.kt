/*
 * Immutable Moshi request body in which only obsTransactionId is required; officialId and
 * officialLiveCode may be null, and mode defaults to the type value of LiveShowEntity's
 * OfficialChannelRoom room type.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.sysavik.lib_common.bean.LiveShowEntity

@Keep
@JsonClass(generateAdapter = true)
data class QueryOfficialChannelObsLiveUrlReq(
    @Json(name = "obsTransactionId")
    val obsTransactionId: Long,
    @Json(name = "officialId")
    val officialId: String? = null,
    @Json(name = "officialLiveCode")
    val officialLiveCode: String? = null,
    @Json(name = "mode")
    val mode: Int = LiveShowEntity.RoomType.OfficialChannelRoom.type
)
