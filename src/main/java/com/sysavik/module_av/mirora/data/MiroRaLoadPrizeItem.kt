/*
 * Describes one prize entry, shaped like MiroRaLoadPackItem but adding prePercent and prizeId and
 * keeping typeName non-null.
 */
package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * Under the generated Moshi adapter, keys missing from the JSON take these defaults: zero counts
 * and ids, coinType 1, prePercent 0.0 and an empty typeName.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MiroRaLoadPrizeItem(
    @SerializedName("beanCount")
    val beanCount: Int = 0,
    @SerializedName("coinType")
    val coinType: Int = 1,
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("img")
    val img: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("prePercent")
    val prePercent: Double = 0.0,
    @SerializedName("prizeId")
    val prizeId: Long = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("typeName")
    val typeName: String = ""
)
