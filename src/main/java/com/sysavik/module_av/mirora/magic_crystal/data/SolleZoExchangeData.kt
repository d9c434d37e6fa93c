/*
 * Holds the reply to a magic crystal exchange, read from JSON by Gson field names or a
 * Moshi-generated adapter.
 */
package com.sysavik.module_av.mirora.magic_crystal.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * 魔法水晶兑换
 */
@Keep
@JsonClass(generateAdapter = true)
data class SolleZoExchangeData(
    @SerializedName("balance")
    val balance: Long? = null,
    @SerializedName("errorMsg")
    val errorMsg: String? = "",
    @SerializedName("flushFlag")
    val flushFlag: Int = 1,
    /**
     * 兑换结果
     *
     * 200:兑换成功
     *
     * 其他失败
     */
    @SerializedName("status")
    val status: Int? = null
) {
    /**
     * Reduces the nullable status to one flag.
     */
    val isExchangeSuccess: Boolean
        get() {
            // Only 200 counts as success, so a missing status (null) or any other code, such as
            // 500, gives false.
            return status != null && status == 200
        }
}
