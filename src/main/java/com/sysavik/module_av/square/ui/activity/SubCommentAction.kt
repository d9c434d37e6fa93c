/*
 * Callable that starts a reply to a sub-comment, passing the target id, the main comment's id and
 * the sub-comment's id to the view model.
 */
package com.sysavik.module_av.square.ui.activity

import com.sysavik.lib_showme.square.network.bean.PostComment

internal class SubCommentAction(
    private val activity: PostDetailActivity,
    private val mainComment: PostComment,
    private val subComment: PostComment,
) : () -> Unit {
    override fun invoke() {
        activity.postDetailViewModel.replyToComment(
            activity.targetId,
            mainComment.commentId,
            subComment.commentId,
        )
    }
}
