package com.sysavik.lib_showme.im.event.imgamenotifaction.data

import androidx.compose.runtime.internal.StabilityInferred

/**
 * 分组小游戏排行
 *
 * anchorGiftNumMsg      主播累计礼物数量
 * anchorRankMsg         主播排行名次变更
 * anchorTaskMsg         主播下一轮次变更
 * version          时间戳
 */

@StabilityInferred(parameters = 0)
data class GameGroupRankData(
    val anchorRankMsg: AnchorRankMsg?,
    val anchorGiftNumMsg: AnchorGiftNumMsg?,
    val anchorTaskMsg: AnchorTaskMsg?,
    val version: Long?
) : GameGroupSubData()
