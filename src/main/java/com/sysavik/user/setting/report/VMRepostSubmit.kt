/*
 * Sends a report text to the server from a coroutine and tells observers through submitResult when
 * the call returns a value. The current user's id and fixed channel and type values go along with
 * the text; a null response posts nothing, so the screen stays open.
 */
package com.sysavik.user.setting.report

import app.video.ApiClient
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope

class VMRepostSubmit : ObservableViewModel() {

    val submitResult = SafeLiveData<Boolean>()


    fun submitReport(
        content: String
    ) {
        // The coroutine is tied to this view model's scope.
        getViewModelScope(this).launch {
            val userApi = ApiClient.getCoroutinesService()
            userApi.submitReport(
                userId = UserProfileCache.getInstance().userId2,
                channelVal = "Flutter_Android",
                spReason = content,
                spType = "2"
            )?.let {
                // postValue is used because this may run off the main thread.
                submitResult.postValue(true)
            }
        }
    }
}
