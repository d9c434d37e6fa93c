package com.sysavik.lib_common.http.elebean.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Most fields are nullable with defaults, so a missing key gets the default but an explicit JSON
 * null stays null; status is non-null and defaults to 0, meaning failure.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TransferData(
    /**
     * 账户余额
     */
    val balance: Long? = 0,

    /**
     * 描述信息
     */
    val content: String? = "",

    /**
     * 转账提醒
     */
    val title: String? = "",

    /**
     * 转账返回状态
     * 0：失败
     * 1：成功
     * 2：禁止转账状态
     * 3：需要message 2.0验证
     */
    val status: Int = 0,

    /**
     * 限额余额
     */
    val limitBalance: Long? = 0,

    /**
     * 累计发送的金币数
     */
    val sendAmount: Long? = 0,

    /**
     * 累计收到的金币
     */
    val receiveAmount: Long? = 0,

    /**
     * 礼物名称
     */
    val giftName: String? = "",

    /**
     * 图片地址
     */
    val picUrl: String? = "",

    /**
     * 累计奖励的eleBean
     */
    val prize: Long? = 0,

    /**
     * 礼物数量
     */
    val quantity: Long? = 0,

    /**
     * 礼物包可以发送的金币类型
     * 0：未知
     * 5：普通金币
     * 6：抽奖豆
     * 7：抽奖豆+普通金币
     */
    val coinType: Int? = 0,
)
