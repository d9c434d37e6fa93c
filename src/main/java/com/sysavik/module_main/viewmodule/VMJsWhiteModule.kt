/*
 * Fetches the JS white list from the coroutine HTTP service in viewModelScope. It posts the body
 * to jsWhiteListLiveData only for a successful response with non-null data; any other response
 * leaves observers with no update.
 */
package com.sysavik.module_main.viewmodule

import androidx.lifecycle.MutableLiveData
import app.video.ApiClient
import com.sysavik.lib_common.bean.response.jswhitelist.ResponseJsWhiteList
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope

class VMJsWhiteModule : ObservableViewModel() {

    val jsWhiteListLiveData = MutableLiveData<ResponseJsWhiteList>()

    fun getJsWhiteListInfo() {
        this.viewModelScope.launch {
            val coroutinesHttpService = ApiClient.getCoroutinesService()
            val response = coroutinesHttpService.getJsWhiteList()
            if (response.isSuccessful) {
                val body = response.body()
                if (body?.data != null) {
                    jsWhiteListLiveData.postValue(response.body())
                }
            }
        }
    }
}
