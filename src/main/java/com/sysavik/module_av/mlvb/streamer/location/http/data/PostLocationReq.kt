/*
 * JSON body for posting a location. Moshi generates its adapter, and @Keep keeps the class through
 * code shrinking.
 */
package com.sysavik.module_av.mlvb.streamer.location.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PostLocationReq(
    @Json(name = "lat") val lat: Double = 0.0,
    @Json(name = "lon") val lon: Double = 0.0,
    @Json(name = "userId") val userId: String = "",
)
