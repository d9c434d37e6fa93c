/*
 * Immutable Moshi request body; obsTransactionId must always be given, while userId defaults to an
 * empty string.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class QueryObsLiveUrlReq(
    @Json(name = "obsTransactionId")
    val obsTransactionId: Long,
    @Json(name = "userId")
    val userId: String = ""
)
