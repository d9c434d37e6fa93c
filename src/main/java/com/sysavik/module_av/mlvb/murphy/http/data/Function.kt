/*
 * Moshi model for feature flags; background_auto_pause is null when the field is absent.
 */
package com.sysavik.module_av.mlvb.murphy.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Function(
    @Json(name = "background_auto_pause") val background_auto_pause: Boolean?,
)
