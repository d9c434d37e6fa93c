/*
 * Loads and updates a room's entry-welcome effect settings. Each call launches a coroutine that
 * sends roomId to the service, converts the reply with parseResponse, and posts the data to its
 * own live value when the converted result is non-null. roomId must be set before any call,
 * because each request reads it when it is made.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import com.sysavik.lib_common.bean.response.ResponseEntryWelcomeInfo
import com.sysavik.lib_common.http.ext.parseResponse as toResponse
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope
import app.video.ApiClient

/**
 * 进场特效
 */
class VMEntryWelcomeInfo : ObservableViewModel() {

    // 房间Id
    var roomId: String? = null

    val entryWelcomeInfoLive = SafeLiveData<ResponseEntryWelcomeInfo>()
    val switchUpdateLive = SafeLiveData<Boolean>()
    val contentUpdateLive = SafeLiveData<Boolean>()

    fun getEntryWelcomeInfo(isDelay: Boolean) {
        getViewModelScope(this).launch {
            // The optional 2.5-second wait comes before roomId is read, so changing roomId during
            // the wait changes which room is queried.
            if (isDelay) delay(2500)
            val response = ApiClient.getCoroutinesService().getEntryWelcomeConf(roomId).toResponse()
            if (response != null) {
                entryWelcomeInfoLive.postValue(response.data)
            }
        }
    }

    fun setEntryWelcomeContent(content: String) {
        getViewModelScope(this).launch {
            val response = ApiClient.getCoroutinesService().getEntryWelcomeContentUpdate(roomId, content).toResponse()
            // Only a non-null converted response is posted; on failure observers see no change.
            if (response != null) {
                contentUpdateLive.postValue(response.data)
            }
        }
    }

    fun setEntryWelcomeSwitch(enable: Int) {
        getViewModelScope(this).launch {
            val response = ApiClient.getCoroutinesService().getEntryWelcomeSwitch(roomId, enable).toResponse()
            if (response != null) {
                switchUpdateLive.postValue(response.data)
            }
        }
    }
}
