/*
 * Describes one prize-record entry parsed from JSON, with a draw timestamp, a type and its name,
 * and the gifts received.
 */
package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * Only gifts lacks a default, so JSON without it cannot be parsed.
 */
@Keep
@JsonClass(generateAdapter = true)
data class LoadPrizeRecordsDataItem(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("typeName")
    val typeName: String? = null,
    @SerializedName("drawDateStamp")
    val drawDateStamp: Long = 0,
    @SerializedName("gifts")
    val gifts: MutableList<LoadPrizeRecordsDataGiftItem>,
    @SerializedName("divinationNum")
    val divinationNum: Long = 0L,
)
