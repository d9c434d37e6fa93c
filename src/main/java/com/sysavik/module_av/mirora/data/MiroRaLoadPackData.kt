/*
 * Wraps a list of MiroRaLoadPackItem entries under the JSON key subPrizes.
 */
package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * The list is nullable and has no default, so a missing key gives null and readers must handle it.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MiroRaLoadPackData(
    @SerializedName("subPrizes") val subPrizes: List<MiroRaLoadPackItem>?,
)
