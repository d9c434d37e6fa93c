/*
 * Asks the service to lift the block on targetId. Only when the response is present and carries a
 * result does it clear that user's blocked state, first in the nested comment data and then in the
 * sub-comment list. A failed call changes neither.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.lib_common.http.ext.resultOrNull
import com.sysavik.lib_showme.square.network.bean.PostComment
import kotlinx.coroutines.CoroutineScope
import app.video.ApiClient

/**
 * 取消拉黑协程
 */
internal class UnblockUserCoroutine(
    private val targetId: String,
    private val viewModel: PostDetailViewModel,
    private val originData: ArrayList<Any>,
    private val subCommentList: ArrayList<PostComment>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val service = ApiClient.getCoroutinesService()
        val response = service.removeBlocking(targetId)
        if (response != null && response.resultOrNull() != null) {
            viewModel.updateNestedCommentBlockState(targetId, false, originData)
            viewModel.updateCommentBlockState(targetId, false, subCommentList)
        }
    }
}
