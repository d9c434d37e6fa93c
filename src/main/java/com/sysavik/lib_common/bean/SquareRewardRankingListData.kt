/*
 * Wraps one page of ranking rows with the page count and the overall totals.
 */
package com.sysavik.lib_common.bean

data class SquareRewardRankingListData(
    var ranks: List<SquareRewardRankingItem>?,
    var num: Int? = 0,
    var totalPage: Int,
    var totalAmount: Long? = 0
) {
    /*用于前端刷新自身排行榜 由前端赋值 */
    var refreshSelf = false
}
