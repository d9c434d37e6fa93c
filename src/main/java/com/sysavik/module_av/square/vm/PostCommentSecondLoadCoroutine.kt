/*
 * Loads one page of replies under a comment and reports the result through the view model's
 * LiveData fields. Every run appends to the caller's originCommentList, so pages build up in that
 * list. Page 1 also puts the parent comment in first. A missing response or comment posts false
 * and null.
 */
package com.sysavik.module_av.square.vm

import activity.ActivityStack
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import com.sysavik.lib_showme.square.network.bean.PostComment
import com.sysavik.module_av.square.ui.util.SquareRichTextHelper
import kotlinx.coroutines.CoroutineScope

/**
 * 二级评论分页加载协程
 */
internal class PostCommentSecondLoadCoroutine(
    private val commentId: String,
    private val current: Int,
    private val viewModel: PostDetailViewModel,
    private val originCommentList: ArrayList<PostComment>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val service = SquareServiceProvider.getSquareService()
        // Sends the comment id and page number, with a fixed page size of 20.
        val bodyPair = mapOf("commentId" to commentId, "current" to current, "size" to 20).toJsonRequestBody()
        val commentDetail = service.postCommentSecondLoad(bodyPair).dataOrNull()
        if (commentDetail == null) {
            viewModel.loadingLiveData.postValue(false)
            viewModel.subCommentsLiveData.postValue(null)
            return
        }
        // The count is posted even if the comment itself turns out to be missing.
        commentDetail.num?.let { num -> viewModel.subCommentCountLiveData.postValue(num) }
        val comment = commentDetail.comment
        if (comment == null) {
            viewModel.loadingLiveData.postValue(false)
            viewModel.subCommentsLiveData.postValue(null)
        } else {
            // Only the first page adds the parent comment ahead of its replies. It gets canRemove
            // off and showBigCuttingLine on, so a later page never adds it a second time.
            if (current == 1) {
                comment.canRemove = false
                comment.showBigCuttingLine = true
                SquareRichTextHelper.generatePostCommentRichText(ActivityStack.getInstance().topActivity, listOf(comment))
                originCommentList.add(comment)
            }
            // Loading is posted true only when this page returned replies. An empty page posts
            // false.
            if (!comment.comments.isNullOrEmpty()) {
                SquareRichTextHelper.generatePostCommentRichText(ActivityStack.getInstance().topActivity, comment.comments!!)
                originCommentList.addAll(comment.comments!!)
                viewModel.loadingLiveData.postValue(true)
            } else {
                viewModel.loadingLiveData.postValue(false)
            }
            // The same list instance is posted every time, holding every page loaded so far.
            viewModel.subCommentsLiveData.postValue(originCommentList)
        }
    }
}
