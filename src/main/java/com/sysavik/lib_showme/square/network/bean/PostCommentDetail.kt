package com.sysavik.lib_showme.square.network.bean

import androidx.annotation.Keep

/**
 * 贴文评论
 */
@Keep
data class PostCommentDetail(
    /**
     * 二级评论列表
     */
    val comments: List<PostComment>? = null,
    val num: Long? = 0,
    val totalPage: Int = 0,
    val comment: PostComment? = null,
)
