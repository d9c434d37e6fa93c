/*
 * Holds an end timestamp, a home page URL and a game id, each nullable and defaulted.
 */
package com.sysavik.lib_common.bean.response.gift

data class SportsMeetResponseInfo(
    val endTimeStamp: Long? = 0,
    val homeUrl: String? = "",//主页url
    var gameID: Int? = 0 //	主键id
)
