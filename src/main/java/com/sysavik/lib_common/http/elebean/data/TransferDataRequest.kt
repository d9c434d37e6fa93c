package com.sysavik.lib_common.http.elebean.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Every field lacks a default, so all four must be supplied; transactionId should be unique per
 * request.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TransferDataRequest(
    /**
     * 发送的金币数量
     */
    val amount: Int,
    /**
     * 接受者id
     */
    val toUserId: String,
    /**
     * 每次请求指定一个唯一的交易id,
     * 服务器生成的格式
     * toUserId + timestamp (当前的毫秒时间戳)
     *
     */
    val transactionId: String,
    /**
     * 0：发金币
     * 1：发怪兽
     * 2：发密码
     */
    val entry: Int,

    )
