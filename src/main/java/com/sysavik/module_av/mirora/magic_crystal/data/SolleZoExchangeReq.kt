package com.sysavik.module_av.mirora.magic_crystal.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * 魔法水晶兑换
 */
@Keep
@JsonClass(generateAdapter = true)
data class SolleZoExchangeReq(
    /**
     * 奖品消耗魔法水晶
     */
    @SerializedName("crystal")
    val crystal: Long = 0,
    /**
     * 奖品 id
     */
    @SerializedName("prizeId")
    val prizeId: Long? = null
)
