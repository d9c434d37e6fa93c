/*
 * Fetches an anchor's hot-list info and current hot-list info through the coroutine API service
 * and exposes each result as LiveData for observers. Each fetch method launches a coroutine in the
 * view model scope and calls the service. It then launches a second coroutine on the main
 * dispatcher to assign the LiveData, because LiveData.value must be set on the main thread.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hotlist.viewmodule

import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import com.sysavik.lib_common.bean.response.hotlist.ResponseCurrentHotListInfo
import com.sysavik.lib_common.bean.response.hotlist.ResponseHotListInfo
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.http.ext.responseOrError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import logging.Logger2
import logging.LoggerFactory
import app.video.ApiClient
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class VMHotList : ObservableViewModel() {
    companion object {

        private val moshi: Moshi =
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

        private val logger: Logger2 = LoggerFactory.getLogger("VMHotList")

    }

    /**
     * Filled by getCurrentAnchorHotList with whatever dataOrNull returns.
     */
    val currentHotList = MutableLiveData<ResponseCurrentHotListInfo>()

    val hotList = MutableLiveData<ResponseHotListInfo>()

    /**
     * Only ever set by getAnchorHotList's error callback, so observers receive error messages
     * here, not ids.
     */
    val anchorId = MutableLiveData<String>()

    fun getAnchorHotList(
        anchorId:String
    ) {
        viewModelScope.launch {
            val response = ApiClient.getCoroutinesService().getAnchorHotListInfo(anchorId)
            // On failure, publish the error message on the main thread
            val hotListInfo = responseOrError(response) { errorCode, errorMsg ->
                viewModelScope.launch(Dispatchers.Main) {
                    this@VMHotList.anchorId.value = errorMsg
                }
            }
            // Runs after failures too, so hotList gets whatever responseOrError returned.
            viewModelScope.launch(Dispatchers.Main) {
                hotList.value = hotListInfo
            }
        }
    }

    fun getCurrentAnchorHotList(
        anchorId:String
    ) {
        viewModelScope.launch {
            val response = ApiClient.getCoroutinesService().getCurrentAnchorHotListInfo(anchorId)
            val hotListInfo = response.dataOrNull()
            viewModelScope.launch(Dispatchers.Main) {
                currentHotList.value = hotListInfo
            }
        }
    }

}
