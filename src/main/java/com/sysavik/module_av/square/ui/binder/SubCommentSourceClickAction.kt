/*
 * Click handler for a sub-comment that reads the binder's callbacks at click time, so callbacks
 * set on PostCommentBinder after construction still take effect.
 */
package com.sysavik.module_av.square.ui.binder

import com.sysavik.lib_showme.square.network.bean.PostComment

internal class SubCommentSourceClickAction(private val subComment: PostComment, private val outer: PostCommentBinder) :
    Function0<Unit> {
    /**
     * 回调点击源
     * 已屏蔽时回调取消屏蔽，否则回调屏蔽
     * @return 无
     */
    override fun invoke() {
        // If the chosen callback is null, the click does nothing.
        if (subComment.isBlock) {
            outer.onUnblockClick?.invoke(subComment.source)
        } else {
            outer.onBlockClick?.invoke(subComment.source)
        }
    }
}
