/*
 * Fetches the plunder PK result for an anchor and task and exposes it to the UI through
 * resultLiveData. It follows the same flow as the participation view model. ResultExceptionHandler
 * posts a generic message when the request throws.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import com.sysavik.lib_common.bean.im.pk.PKPlunderResultBean
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.toJsonRequestBody
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

class VMPlunderPKResult : ObservableViewModel() {
    val resultLiveData = SafeLiveData<PKPlunderResultBean>()
    val messageLiveData = SafeLiveData<String>()

    fun load(anchorId: String, taskId: String) {
        viewModelScope.launch(viewModelScope.coroutineContext + ResultExceptionHandler(CoroutineExceptionHandler, this@VMPlunderPKResult)) {
            val params = mapOf("anchorId" to anchorId, "taskId" to taskId)
            val response = ApiClient.getCoroutinesService()
                .plunderResult(params.toJsonRequestBody())
                .parseResponse { _, _, msg -> messageLiveData.postValue(msg) }

            // A null response posts nothing, so the previous result stays visible.
            response?.let { resultLiveData.postValue(it.data) }
        }
    }
}
