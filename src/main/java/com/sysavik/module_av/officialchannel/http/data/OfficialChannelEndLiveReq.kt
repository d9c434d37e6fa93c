/*
 * Request body with four nullable fields, serialized by a generated Moshi adapter under the key
 * each @Json annotation names.
 */
package com.sysavik.module_av.officialchannel.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OfficialChannelEndLiveReq(
    @Json(name = "liveCode") val liveCode:String?,
    @Json(name = "officialId") val officialId:String?,
    @Json(name = "officialLiveCode") val officialLiveCode:String?,
    @Json(name = "officialMode") val officialMode:Int?,
)
