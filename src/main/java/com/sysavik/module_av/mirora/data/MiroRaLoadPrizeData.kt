/*
 * Wraps the list of MiroRaLoadPrizeItem entries under the JSON key prizes.
 */
package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * The list has no default and a non-null type, so Moshi's generated adapter rejects JSON where
 * prizes is missing or null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MiroRaLoadPrizeData(
    @SerializedName("prizes") val prizes: List<MiroRaLoadPrizeItem>,
)
