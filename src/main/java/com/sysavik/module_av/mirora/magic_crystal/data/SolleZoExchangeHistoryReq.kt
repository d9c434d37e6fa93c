package com.sysavik.module_av.mirora.magic_crystal.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * 魔法水晶兑换记录请求
 */
@Keep
@JsonClass(generateAdapter = true)
data class SolleZoExchangeHistoryReq(
    @SerializedName("current")
    val current: Int = 1,
    @SerializedName("size")
    val size: Int = 20
)
