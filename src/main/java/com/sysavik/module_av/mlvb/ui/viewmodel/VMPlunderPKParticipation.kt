/*
 * Requests the plunder calculation for an anchor and task, then publishes the data to
 * calculatorLiveData. Errors go to messageLiveData instead. Server-reported errors arrive through
 * the parseResponse callback, and thrown exceptions reach ParticipationExceptionHandler, which
 * posts a fixed text.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import com.sysavik.lib_common.bean.im.pk.PKPlunderCalculatorBean
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.module_av.mlvb.ui.widget.PlunderBoxLayoutInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

class VMPlunderPKParticipation : ObservableViewModel() {
    val calculatorLiveData = SafeLiveData<PKPlunderCalculatorBean>()
    val messageLiveData = SafeLiveData<String>()
    val stateLiveData = SafeLiveData<PlunderBoxLayoutInfo>()

    fun load(anchorId: String, taskId: String) {
        // The handler is added to the scope's own context, so the job and dispatcher are kept and
        // only this launch gets the handler.
        viewModelScope.launch(viewModelScope.coroutineContext + ParticipationExceptionHandler(CoroutineExceptionHandler, this@VMPlunderPKParticipation)) {
            val params = mapOf("anchorId" to anchorId, "taskId" to taskId)
            val response = ApiClient.getCoroutinesService()
                .calculatePlunder(params.toJsonRequestBody())
                .parseResponse { _, _, msg -> messageLiveData.postValue(msg) }

            // If parseResponse returns null, nothing is posted, and observers keep the last
            // calculation.
            response?.let { calculatorLiveData.postValue(it.data) }
        }
    }
}
