package com.sysavik.lib_common.bean.response.weekstar

/**
 * 周星榜信息
 */
data class WeekStarListData(
    val anchorName: String = "",   //主播名称
    val anchorId: String = "",   //主播id
    val isOnShow: Int = 0,   //是否展示
    val anchorHeadImage: String = "",
    val weekStarValue: Int = 0,
    val userId: String = "",
    val userName: String = "",
    val userHelpValue: Int = 0,
    val userHeadImage: String = "",
    val rankNum: Int = 0,
)
