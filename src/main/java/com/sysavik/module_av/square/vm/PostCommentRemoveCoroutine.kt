/*
 * Deletes a comment on the server by id. If the HTTP response is successful, it removes that
 * comment from the post detail list and from the sub-comment list through the view model. Only the
 * HTTP success flag is checked, not the body. commentId is only sent to the server, while both
 * removals use mainCommentId and subCommentId.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import com.sysavik.lib_showme.square.network.bean.PostComment
import kotlinx.coroutines.CoroutineScope

internal class PostCommentRemoveCoroutine(
    private val commentId: String,
    private val viewModel: PostDetailViewModel,
    private val contentId: String,
    private val originList: ArrayList<Any>,
    private val mainCommentId: String,
    private val subCommentId: String?,
    private val subCommentList: ArrayList<PostComment>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val squareService = SquareServiceProvider.getSquareService()
        val request = mapOf(
            "commentId" to commentId
        )
        val response = squareService.postCommentRemove(request.toJsonRequestBody())
        if (response.isSuccessful) {
            viewModel.removeComment(
                contentId,
                originList,
                mainCommentId,
                subCommentId
            )
            viewModel.removeSubComment(
                subCommentList,
                mainCommentId,
                subCommentId
            )
        }
    }
}
