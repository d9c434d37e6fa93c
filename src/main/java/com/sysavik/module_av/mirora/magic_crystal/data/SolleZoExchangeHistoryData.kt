package com.sysavik.module_av.mirora.magic_crystal.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * 兑换记录
 */
@Keep
@JsonClass(generateAdapter = true)
data class SolleZoExchangeHistoryData(
    @SerializedName("pages")
    val pages: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("records")
    val records: List<SolleZoExchangeHistoryItem>?
)
