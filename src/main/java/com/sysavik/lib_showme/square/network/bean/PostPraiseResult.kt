/*
 * Holds a like status and count; likeNum defaults to 0.
 */
package com.sysavik.lib_showme.square.network.bean

import androidx.annotation.Keep

@Keep
data class PostPraiseResult (
    /**
     * 赞过/未赞状态
     */
    val status: Int,
    val likeNum: Long = 0
)
