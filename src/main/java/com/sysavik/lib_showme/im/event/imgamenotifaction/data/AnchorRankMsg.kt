/*
 * Holds an anchor's ranking update for the group mini game and turns it into display text.
 * getRankString caps the shown rank at 99. getRankTypeDesc maps the rankType code to a localized
 * group name through ResourceUtils.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.data

import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.ResourceUtils

/**
 * 主播排行变更
 *
 * below 超越下一个主播积分差异
 * points 本轮次主播积分
 * remains 排名距离TOP1之间的积分差
 * stageType 排名变更主播阶段类型
 *  GroupType  分组中、排名中、已结束
 * upper 距离上一个主播的积分差异
 */
@StabilityInferred(parameters = 0)
data class AnchorRankMsg(
    val anchorId: String?,
    val below: Long?,
    val points: Long?,
    val rank: Int?, // 排行榜名次
    val rankType: String?,
    val remains: Long?,
    val stageType: String?,
    val upper: Long?,
    val url: String?,  // 奖牌 url
    val version: Long?
) {
    /**
     * Group_1 to Group_3 are the values rankType can match. GROUPING, RANKING and ENDING are
     * values for stageType.
     */
    companion object Type {
        const val Group_1 = "FIRST"
        const val Group_2 = "SECOND"
        const val Group_3 = "THIRD"

        const val GROUPING = "GROUPING"
        const val RANKING = "RANKING"
        const val ENDING = "ENDING"
    }

    fun getRankString(): String {
        // A null, zero, negative or above-99 rank falls outside the range. For example, 5 gives
        // "No.5", while 120 or null gives "No.99+".
        return if (rank in 1..99) "No.${rank}"
        else "No.99+"
    }

    /**
     * 获取主播所在组名，用于直播间展示
     */
    fun getRankTypeDesc(): String {
        // A null or unknown rankType yields an empty string rather than a group name.
        return when (rankType) {
            Group_1 -> ResourceUtils.getString(R.string.game_group_1)
            Group_2 -> ResourceUtils.getString(R.string.game_group_2)
            Group_3 -> ResourceUtils.getString(R.string.game_group_3)
            else -> ""
        }
    }
}
