/*
 * Loads the current user's nobility coin data from the coroutine API service and publishes it
 * through coinLiveData. Callers observe coinLiveData and then call loadMyNobilityCoin to trigger a
 * fetch.
 */
package com.sysavik.lib_showme.gift.nobilitysystem.viewmodule

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.sysavik.lib_common.bean.response.nobility.NobilityCoinResponseInfo
import com.sysavik.lib_common.http.ext.dataOrNull
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient
import logging.LoggerFactory

@StabilityInferred(parameters = 0)
class VMGiftNobilitySystem : ObservableViewModel() {

    val coinLiveData : MutableLiveData<NobilityCoinResponseInfo> = MutableLiveData()

    fun loadMyNobilityCoin() {
        // The request runs in viewModelScope, so it is cancelled along with the view model.
        viewModelScope.launch {
            val response =
                ApiClient.getCoroutinesService().getMyNobilityCoin()
            val result: NobilityCoinResponseInfo? =
                response.dataOrNull()
            // A null result leaves the previously posted value unchanged. postValue hands the
            // value to the main thread for observers.
            result?.let {
                coinLiveData.postValue(it)
            }
        }
    }

    companion object {
        private val logger =
            LoggerFactory.getLogger("VMGiftNobilitySystem")
    }

}
