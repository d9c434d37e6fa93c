/*
 * Holds one ranking row for the previous week, with the same fields as AnchorRankData.
 */
package com.sysavik.lib_common.bean.response.weekstar

/**
 * A separate type from AnchorRankData, so instances of the two are never equal or interchangeable.
 */
data class LastWeekStarData(
    val anchorName: String = "",
    val anchorId: String = "",
    val isOnShow: Int = 0,
    val anchorHeadImage: String = "",
    val weekStarValue: Int = 0,
    val userId: String = "",

    val userName: String = "",
    val userHelpValue: Int = 0,
    val userHeadImage: String = "",
    val rankNum: Int = 0
)
