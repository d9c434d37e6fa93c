/*
 * Carries the current hot-list rank and heat, plus a double-card end time and factor.
 */
package com.sysavik.lib_common.bean.response.hotlist

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter, so missing fields keep their defaults; the two daily ranks stay
 * mutable after parsing.
 */
@JsonClass(generateAdapter = true)
data class ResponseCurrentHotListInfo(

    val rank: Int? = 0,             //主播人气排名
    val liveHeat: Long? = 0L,  //热力值
    val doubleCardEndTime: Long? = 0, //结束时间
    val doubleCardFactor: Double? = 0.0,
    var contributionDailyRank: Int? = 0, //用户人气排名
    var pkDailyRank: Int? = 0

)
