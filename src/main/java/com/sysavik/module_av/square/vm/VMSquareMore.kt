/*
 * Runs two moderation actions in the view model scope: blocking a user and deleting a moment.
 * Blocking posts the blocked id only on success. Deleting posts true or false to blockResult and
 * shows a network error toast when it fails.
 */
package com.sysavik.module_av.square.vm

import app.video.ApiClient
import com.sysavik.commonlib.R
import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import ui.toast.ToastUtils2

class VMSquareMore: ObservableViewModel() {
    val blockedUserId = SafeLiveData<String>()
    val blockResult = SafeLiveData<Boolean>()
    fun blockUser(targetId: String) {
        viewModelScope.launch {
            // Nothing is posted when the call or body is null or the result is not a success.
            ApiClient.getCoroutinesService().addBlocking(targetId)?.bodyOrNull()?.let {
                if(it.isSuccess()) {
                    blockedUserId.postValue(targetId)
                }
            }
        }
    }

    fun deleteMoment(momentId: String) {
        viewModelScope.launch {
            val mapData = mapOf(
                "momentId" to momentId
            )
            SquareServiceProvider.getSquareService().deleteMoment(mapData.toJsonRequestBody()).let {
                // Both the HTTP status and the body's own success flag must hold, and a missing
                // body counts as failure.
                if(it.isSuccessful && it.body()?.isSuccess() == true) {
                    blockResult.postValue(true)
                } else {
                    blockResult.postValue(false)
                    ToastUtils2.showResource(R.string.network_error_tip)
                }
            }
        }
    }
}
