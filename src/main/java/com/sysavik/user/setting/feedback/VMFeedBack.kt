/*
 * Loads the feedback list and a single feedback's detail through the coroutine API client. Results
 * are published in two LiveData fields for observers. Each request runs in viewModelScope, so it
 * ends with the ViewModel. When dataOrNull yields null, nothing is posted and observers keep the
 * previous value.
 */
package com.sysavik.user.setting.feedback

import app.video.ApiClient

import com.sysavik.lib_common.bean.response.FeedBackDetailResponse
import com.sysavik.lib_common.bean.response.FeedBackResponse
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.toJsonRequestBody

import kotlinx.coroutines.launch

import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope

class VMFeedBack : ObservableViewModel() {

    val feedBackListLiveData = SafeLiveData<FeedBackResponse>()
    val feedBackDetailLiveData = SafeLiveData<FeedBackDetailResponse>()

    fun getFeedBackList(parentId: Int?) {
        viewModelScope.launch {
            // The request is fixed to page 0 with size 50, so only the first 50 entries are ever
            // requested.
            val body = mapOf(
                "page" to "0",  // 页码
                "size" to "50" // 每页大小
            )
            // With parentId 7, the body holds page "0", size "50" and parentId 7. The parentId
            // stays an Int, while the other two values are strings.
            val requestBody = when (parentId) {
                null -> {
                    // 如果 parentId 为空，使用没有 parentId 的请求体
                    body.toJsonRequestBody()
                }
                else -> {
                    // 如果 parentId 不为空，添加 parentId 到请求体中
                    body.plus("parentId" to parentId).toJsonRequestBody()
                }
            }
            ApiClient.getCoroutinesService().getFeedBackInfo(requestBody).dataOrNull()?.let {
                // postValue allows the result to be delivered from whatever thread the request
                // resumes on.
                feedBackListLiveData.postValue(it)
            }
        }
    }

    /**
     * Unlike the list call, this one requires a parentId, which is passed straight to the detail
     * request.
     */
    fun getFeedbackDetail(parentId: Int) {
        viewModelScope.launch {
            ApiClient.getCoroutinesService().getFeedBackDetail(parentId).dataOrNull()?.let {
                feedBackDetailLiveData.postValue(it)
            }
        }
    }

}
