/*
 * Holds one post comment as parsed from JSON. A first-level comment can carry its second-level
 * replies in comments, each itself a PostComment, with num as their total. The var fields declared
 * in the class body hold client display state.
 */
package com.sysavik.lib_showme.square.network.bean

import android.text.SpannableStringBuilder
import androidx.annotation.Keep
import com.google.gson.annotations.Expose

/**
 * 贴文评论
 */
@Keep
data class PostComment(
    /**
     * 评论内容
     */
    val comment: String = "",
    /**
     * 一级评论id
     */
    val commentId: String = "",
    /**
     * 二级评论列表
     */
    val comments: List<PostComment>? = null,

    /**
     * 二级评论总数
     */
    val num: Int = 0,
    /**
     * 产生评论的userId
     */
    val source: String = "",
    /**
     * 自己的昵称
     */
    val sourceName: String = "",

    val sourceAvatar: String? = "",
    /**
     * 被评论的userId
     */
    val target: String? = "",
    /**
     * 被评论的昵称
     */
    val targetName: String? = "",
    /**
     * 被评论的头像
     */
    val targetAvatar: String? = "",
    /**
     * 发布评论的时间
     */
    val timeStamp: Long = 0,
    val code: Int = 1,

    val sensitiveWord: String? = "",

    var isBlock: Boolean = false,
) {
    /**
     * Rich text built for display, marked so that a Gson which honours Expose skips it both ways.
     */
    @Expose(deserialize = false, serialize = false)
    var commentRichText: SpannableStringBuilder? = null

    /**
     * Body properties are left out of equals, hashCode, toString and copy, so a copy starts with
     * these defaults again.
     */
    var showBigCuttingLine: Boolean = false

    var canRemove = true
}
