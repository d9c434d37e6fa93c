package com.sysavik.lib_common.http.elebean.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * eleBean 礼物排行榜数据
 */
@JsonClass(generateAdapter = true)
@Keep
data class EleBeanGiftData(
    /**
     * 赠送金额
     */
    @SerializedName("amount")
    val amount: Long = 0,
    /**
     * 头像
     */
    @SerializedName("avatar")
    val avatar: String = "",
    /**
     * id
     */
    @SerializedName("id")
    val id: String = "",
    /**
     * 名字
     */
    @SerializedName("name")
    val name: String = "",
    /**
     * 赠送时间
     */
    @SerializedName("time")
    val time: Int = 0,
    /**
     * userID
     */
    @SerializedName("userId")
    val userId: String = ""
)
