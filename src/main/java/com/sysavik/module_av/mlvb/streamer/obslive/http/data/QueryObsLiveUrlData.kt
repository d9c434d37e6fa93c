/*
 * Immutable Moshi payload with the same addr, secret and srtUrl as
 * QueryLantarenObsLiveUrlRespData, plus obsTransactionId, which reads as 0 when its key is absent.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class QueryObsLiveUrlData(
    @Json(name = "addr")
    val addr: String = "",
    @Json(name = "obsTransactionId")
    val obsTransactionId: Long = 0L,
    @Json(name = "secret")
    val secret: String = "",
    @Json(name = "srtUrl")
    val srtUrl: String? = "",
)
