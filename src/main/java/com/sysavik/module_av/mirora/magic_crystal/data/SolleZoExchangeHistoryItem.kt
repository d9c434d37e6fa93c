package com.sysavik.module_av.mirora.magic_crystal.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * 兑换记录条目
 */
@Keep
@JsonClass(generateAdapter = true)
data class SolleZoExchangeHistoryItem(
    @SerializedName("beanCount")
    val beanCount: Long = 0,
    @SerializedName("coinType")
    val coinType: Int = 1,
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("crystal")
    val crystal: Long = 0,
    @SerializedName("img")
    val img: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("periodUnit")
    val periodUnit: String = "",
    @SerializedName("prizeId")
    val prizeId: Long = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("typeName")
    val typeName: String? = null,
    @SerializedName("validPeriod")
    val validPeriod: Long? = null,
    @SerializedName("exchangeDateStamp")
    val exchangeDateStamp: Long = 0
)
