/*
 * Open, mutable Moshi request body; every field has a default, so it can be built with no
 * arguments and filled in later through its setters.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
open class ObsLiveEnterRoomReq(
    @Json(name = "coverId")
    var coverId: String? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "obsTransactionId")
    var obsTransactionId: Long = 0L,
    @Json(name = "userId")
    var userId: String = "",
)
