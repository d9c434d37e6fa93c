/*
 * Loads a post's detail by id and puts it into the shared list. It then starts the reward ranking,
 * first comment page and reward animation requests through the view model. A non-200 status is
 * posted to commentCountLiveData instead, and missing data posts a null list.
 */
package com.sysavik.module_av.square.vm

import com.blankj.utilcode.util.ToastUtils
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import kotlinx.coroutines.CoroutineScope

internal class FirstPageInfoCoroutine(
    private val id: String,
    private val viewModel: PostDetailViewModel,
    private val originList: ArrayList<Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val squareService = SquareServiceProvider.getSquareService()
        val response = squareService.getMomentDetail(id)
        // Any status other than 200 is published and its message shown
        if (response.body()?.status != 200) {
            // A missing body also fails the check above and posts 0 here.
            viewModel.commentCountLiveData.postValue(response.body()?.status ?: 0)
            response.body()?.msg?.let { msg ->
                ToastUtils.showShort(msg)
            }
            return
        }
        response.dataOrNull()?.let { data ->
            viewModel.userInfoLiveData.postValue(data.userInfo)
            originList.add(data)
            viewModel.listLiveData.postValue(originList)

            viewModel.internalRequestRewardRanking(id, originList)
            viewModel.requestPostComment(originList, id, true)
            // Posted again after the follow-up calls, which all receive the same originList.
            viewModel.listLiveData.postValue(originList)
            viewModel.requestRewardAnimation(id)
            // loading is cleared only on this success path; the status-error and null-data
            // branches leave it unchanged.
            viewModel.loading = false
        } ?: run {
            viewModel.listLiveData.postValue(null)
        }
    }
}
