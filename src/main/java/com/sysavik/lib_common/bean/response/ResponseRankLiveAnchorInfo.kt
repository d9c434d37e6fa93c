/*
 * One ranking entry whose fields are all non-null, defaulting to empty strings or zero.
 */
package com.sysavik.lib_common.bean.response

data class ResponseRankLiveAnchorInfo(
    val userId: String = "",
    val name: String = "",
    val image: String = "",
    val liveState: Int = 0,
    val rank: Int = 0,

)
