/*
 * Callback object that, when invoked, asks PostCommentBinder to bind the sub-comments of the
 * holder and comment it captured at construction.
 */
package com.sysavik.module_av.square.ui.binder

import com.sysavik.lib_showme.square.network.bean.PostComment
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadCondition

/**
 * The condition is never read.
 */
internal class CommentMenuSecondAction(private val outer: PostCommentBinder, private val holder: ItemViewHolder<PostComment>, private val data: PostComment) :
    Function1<PayloadCondition, Unit> {
    /**
     * 第二级菜单回调
     *
     * @param condition 条件
     * @return 无
     */
    override fun invoke(condition: PayloadCondition) {
        // 发起绑定子评论数据
        outer.bindSubComments(holder, data)
    }
}
