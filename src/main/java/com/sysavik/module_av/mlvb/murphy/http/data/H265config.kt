/*
 * Moshi model for H.265 settings; a missing enabled field yields false, and h264Template may be
 * null.
 */
package com.sysavik.module_av.mlvb.murphy.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class H265config(
    @Json(name = "enabled") var enabled: Boolean = false,
    @Json(name = "h264Template") val h264Template: String?,
)
