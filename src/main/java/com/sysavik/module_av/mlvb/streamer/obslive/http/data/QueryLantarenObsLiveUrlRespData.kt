/*
 * Open Moshi payload of addr, secret and srtUrl; absent keys fall back to empty strings, and only
 * srtUrl may be null.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
open class QueryLantarenObsLiveUrlRespData(
    @Json(name = "addr")
    val addr: String = "",
    @Json(name = "secret")
    val secret: String = "",
    @Json(name = "srtUrl")
    val srtUrl: String? = "",
)
