/*
 * Describes one pack item (counts, coin type, image, name and type), with annotations for both
 * Gson and Moshi.
 */
package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * With the generated Moshi adapter, keys missing from the JSON take these defaults, so coinType
 * falls back to 1 and typeName to null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MiroRaLoadPackItem(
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
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("typeName")
    val typeName: String? = null
)
