/*
 * Holds one week-star ranking row: an anchor's score and show flag, a user's help value, and the
 * row's rank.
 */
package com.sysavik.lib_common.bean.response.weekstar

/**
 * Every field has a default, so a no-argument instance is possible; isOnShow is an Int flag.
 */
data class AnchorRankData(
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
