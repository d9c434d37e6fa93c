package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 咒占满星活动抽卡 -- 请求体
 */
@Keep
@JsonClass(generateAdapter = true)
data class MagicDivinationDrawReq(
    /**
     * 活动ID
     */
    @Json(name = "activityId") val activityId: Long = 0,
    /**
     * 消耗的抽卡券数量
     */
    @Json(name = "consumeNum") val consumeNum: Int = 0,
    /**
     * 抽卡数量
     */
    @Json(name = "drawNum") val drawNum: Int = 0,
    /**
     * 奖品版本
     */
    @Json(name = "prizeVersion") val prizeVersion: Int = 0,
    /**
     * 直播间ID
     */
    @Json(name = "liveId") val liveId: String? = null,
)
