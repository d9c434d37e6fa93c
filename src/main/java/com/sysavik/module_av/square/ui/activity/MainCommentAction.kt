/*
 * Callable that starts a reply to the main comment, passing the activity's target id and that
 * comment's id to the view model.
 */
package com.sysavik.module_av.square.ui.activity

import com.sysavik.lib_showme.square.network.bean.PostComment

internal class MainCommentAction(
    private val activity: PostDetailActivity,
    private val mainComment: PostComment,
) : () -> Unit {
    override fun invoke() {
        activity.postDetailViewModel.replyToComment(
            activity.targetId,
            mainComment.commentId
        )
    }
}
