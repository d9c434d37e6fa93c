/*
 * Pairs a current entry with a list of RankListInfo rows and a region type.
 */
package com.sysavik.lib_common.bean.response.hotlist

import com.squareup.moshi.JsonClass

/**
 * If the list or the current entry is missing, it stays null rather than empty.
 */
@JsonClass(generateAdapter = true)
data class ResponseHotListInfo(
    val currentRank: RankListInfo? = null,
    val rankList: List<RankListInfo>? = null,
    val regionType: String? = ""
)
