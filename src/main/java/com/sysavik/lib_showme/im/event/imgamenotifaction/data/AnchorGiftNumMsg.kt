package com.sysavik.lib_showme.im.event.imgamenotifaction.data

import androidx.compose.runtime.internal.StabilityInferred

/**
 * 主播累计礼物数值变更
 *
 * {"giftNum":16800}
 * giftNum:本次累计礼物数值
 * version：时间戳
 */

@StabilityInferred(parameters = 0)
data class AnchorGiftNumMsg(
    val giftNum: Int?,
    val version: Long?
)
