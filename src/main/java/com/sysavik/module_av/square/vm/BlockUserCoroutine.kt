/*
 * Blocks the target user through the API, then, only if the response and its body are both
 * non-null, marks that user as blocked in the shared post list and in the sub-comment list.
 */
package com.sysavik.module_av.square.vm

import app.video.ApiClient
import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_showme.square.network.bean.PostComment
import kotlinx.coroutines.CoroutineScope

internal class BlockUserCoroutine(
    private val targetId: String,
    private val viewModel: PostDetailViewModel,
    private val originData: ArrayList<Any>,
    private val subCommentList: ArrayList<PostComment>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = ApiClient.getCoroutinesService().addBlocking(targetId)
        if (response != null && response.bodyOrNull() != null) {
            viewModel.updateNestedCommentBlockState(targetId, true, originData)
            viewModel.updateCommentBlockState(targetId, true, subCommentList)
        }
    }
}
