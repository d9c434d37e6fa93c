/*
 * Sends a comment or reply for a content item. If the server returns data that is not a rejection,
 * it renders the returned comment's rich text and adds it to both the main list and the
 * sub-comment list through the view model. The raw text is converted by SquareRichTextHelper
 * first, and an empty conversion stops with a toast before any network call.
 */
package com.sysavik.module_av.square.vm

import activity.ActivityStack
import com.blankj.utilcode.util.ToastUtils
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import com.sysavik.lib_showme.square.network.bean.PostComment
import com.sysavik.module_av.square.ui.util.SquareRichTextHelper
import com.sysavik.showme.av.R
import kotlinx.coroutines.CoroutineScope

internal class PostCommentReleaseCoroutine(
    private val comment: String,
    private val contentId: String,
    private val commentId: String?,
    private val contentUserId: String?,
    private val viewModel: PostDetailViewModel,
    private val originList: ArrayList<Any>,
    private val mainCommentId: String?,
    private val subCommentList: ArrayList<PostComment>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sequence = SquareRichTextHelper.generateSquareRichText(comment)
        // A null or empty rich-text result never reaches the server.
        if (sequence.isNullOrEmpty()) {
            ToastUtils.showShort("post comment error")
            return
        }
        val squareService = SquareServiceProvider.getSquareService()
        // commentId and contentUserId are nullable, so a comment with no parent goes into the map
        // with null entries.
        val request = mapOf(
            "comment" to sequence,
            "contentId" to contentId,
            "commentId" to commentId,
            "contentUserId" to contentUserId
        )
        val response = squareService.postCommentRelease(request.toJsonRequestBody())
        // Null data ends the call with no toast and no list change.
        response.dataOrNull()?.let {
            // code 2: the comment was rejected for a sensitive word
            if (it.code == 2) {
                // A missing sensitiveWord is passed as an empty string, so the message still
                // shows.
                ToastUtils.showShort(R.string.toast_sensitive_word, it.sensitiveWord ?: "")
            } else {
                // The helper takes a list, so the single returned comment is wrapped in a one-item
                // list and the current top activity is passed along.
                val replyContent: ArrayList<PostComment> = arrayListOf(it)
                SquareRichTextHelper
                    .generatePostCommentRichText(ActivityStack.getInstance().topActivity, replyContent)
                // The same returned comment goes to both additions, first the main list and then
                // the sub-comment list.
                viewModel.addCommentTo(
                    contentId,
                    commentId,
                    originList,
                    it,
                    mainCommentId
                )
                viewModel.addSubCommentToList(
                    subCommentList,
                    it
                )
            }
        }
    }
}
