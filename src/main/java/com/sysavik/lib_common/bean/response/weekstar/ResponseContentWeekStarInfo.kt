/*
 * Week-star payload: last week's star, the rank list and the anchor rank stay null when absent.
 */
package com.sysavik.lib_common.bean.response.weekstar

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen fills any omitted field from these defaults.
 */
@JsonClass(generateAdapter = true)
data class ResponseContentWeekStarInfo(
    val lastWeekStar: LastWeekStarData? = null,
    val weekStarList: List<WeekStarListData>? = null,
    val anchorRank: AnchorRankData? = null,
    val status: Int = 0,
    val region: String = "",
    var listId: Int = 0,
    var introduceUrl: String = ""  //活动说明url
)
