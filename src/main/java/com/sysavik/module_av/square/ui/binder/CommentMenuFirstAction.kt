/*
 * Callback object that, when invoked, rebinds a comment row by calling back into PostCommentBinder
 * with the holder and comment it captured.
 */
package com.sysavik.module_av.square.ui.binder

import com.sysavik.lib_showme.square.network.bean.PostComment
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadCondition

/**
 * Ignores the condition and calls the content, long-press, then block-button binding, always in
 * that fixed order.
 */
internal class CommentMenuFirstAction(private val outer: PostCommentBinder, private val holder: ItemViewHolder<PostComment>, private val data: PostComment) :
    Function1<PayloadCondition, Unit> {
    /**
     * 第一级菜单回调
     *
     * @param condition 条件
     * @return 无
     */
    override fun invoke(condition: PayloadCondition) {
        // 1、发起绑定内容事件
        outer.bindContent(holder, data)
        // 2、发起绑定长按事件
        outer.bindLongClick(holder, data)
        // 3、发起隐藏屏蔽按钮事件
        outer.hideBlockButton(holder, data)
    }
}
