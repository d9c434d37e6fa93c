/*
 * Holds one ranked user's entry in a hot list, and every field is nullable with a default value.
 */
package com.sysavik.lib_common.bean.response.hotlist

/**
 * A missing field keeps its default, and liveState defaults to true while currentAnchorState
 * defaults to false.
 */
data class RankListInfo(
    val avatar: String? = "",
    val createdDate: String? = "",
    val currentAnchorState: Boolean? = false,
    val heat: Int? = 0,// 热力值
    val liveState: Boolean? = true,
    val nickname: String? = "",
    val rank: Int? = 0,
    val specialNum: String? = "",//靓号
    val userId: String? = "",
    val growthType: Int? = 0,
    val growthLevel: Int? = 0
)
