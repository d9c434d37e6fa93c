/*
 * Holds a post's like state and count; like and likeNum are mutable, and fetchedAt defaults to
 * construction time in epoch milliseconds.
 */
package com.sysavik.lib_common.square.network.bean

import androidx.annotation.Keep

@Keep
data class PostPraiseInfo(
    val id: String?, // 服务端动态id
    val contentUserId: String?, // 作者id
    var like: Boolean? = false,
    var likeNum: Long? = 0,
    val fetchedAt: Long = System.currentTimeMillis(),
    var isFromFlutter: Boolean = false
)
