/*
 * Fetches and changes an anchor's poke settings through the coroutine API service and publishes
 * the results to observers. Each public method launches its own coroutine in viewModelScope,
 * parses the response and posts any non-null result to one of the three NoDropLiveData fields. A
 * null parse result posts nothing. The calls are independent and may finish in any order.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import com.squareup.moshi.Moshi
import com.sysavik.lib_common.bean.response.poke.ResponseAutoPokeStatusInfo
import com.sysavik.lib_common.bean.response.poke.ResponsePokeGiftInfo
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.livedata.NoDropLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import logging.Logger2
import logging.LoggerFactory
import app.video.ApiClient
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class VMPoke : ObservableViewModel() {
    val autoPokeStatus = NoDropLiveData<ResponseAutoPokeStatusInfo>()
    val pokeStatusMessage = NoDropLiveData<String>()
    val pokeGiftList = NoDropLiveData<List<ResponsePokeGiftInfo>>()

    fun getAutoPokeOpenStatus(anchorId: String) {
        viewModelScope.launch {
            // postValue queues the value for the main thread, so observers may see it slightly
            // after the request completes.
            ApiClient.getCoroutinesService().getAutoPokeOpenStatus(anchorId).parseResponse()?.let {
                autoPokeStatus.postValue(it)
            }
        }
    }

    fun getPokeGiftData(anchorId: String) {
        viewModelScope.launch {
            ApiClient.getCoroutinesService().getPokeGift(anchorId).parseResponse()?.let {
                pokeGiftList.postValue(it)
            }
        }
    }

    /**
     * setUpValue is sent unchanged. Only the server's reply string is published, and
     * autoPokeStatus is not refreshed here.
     */
    fun setPokeOpenStatus(anchorId: String, setUpValue: Int) {
        viewModelScope.launch {
            ApiClient.getCoroutinesService().setPokeOpenStatus(anchorId, setUpValue).parseResponse()?.let {
                pokeStatusMessage.postValue(it)
            }
        }
    }

    companion object {
        private val moshi: Moshi = Moshi
            .Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        private val logger: Logger2 = LoggerFactory.getLogger("VMPoke")
    }
}
