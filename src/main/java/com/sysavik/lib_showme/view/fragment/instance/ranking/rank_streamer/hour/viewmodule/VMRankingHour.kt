/*
 * Loads the hourly ranking for one anchor and exposes it through LiveData. getRankListData starts
 * a coroutine in viewModelScope, sends the anchorId as a JSON body and unwraps the reply with
 * responseOrError. A successful result is posted to rankingHourInfo and a failure message to
 * regionType, both set on the main dispatcher.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hour.viewmodule

import androidx.lifecycle.MutableLiveData

import com.squareup.moshi.Moshi
import com.sysavik.lib_common.bean.response.ResponseRankingHourInfo
import com.sysavik.lib_common.http.ext.responseOrError
import com.sysavik.lib_common.util.toJsonRequestBody

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope

import logging.Logger2
import logging.LoggerFactory

import app.video.ApiClient

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class VMRankingHour : ObservableViewModel() {

    /**
     * Observers get the last ranking that loaded; it is set only when responseOrError returns a
     * non-null result.
     */
    val rankingHourInfo = MutableLiveData<ResponseRankingHourInfo>()
    val regionType = MutableLiveData<String>()


    /**
     * Each call starts its own request, so overlapping calls may finish in any order and the last
     * one to finish sets the values.
     */
    fun getRankListData(anchorId: String) {
        viewModelScope.launch {
            // The single-key map is turned into the JSON request body by toJsonRequestBody.
            val map = mapOf(
                "anchorId" to anchorId
            )

            val rankInfo = responseOrError(
                ApiClient.getCoroutinesService().getHourRanking(map.toJsonRequestBody()),
                // The failure message is posted on the main thread
                { _: Int, message: String? ->
                    viewModelScope.launch(Dispatchers.Main) {
                        regionType.value = message
                    }
                }
            )
            // A null result, as after a failure, leaves rankingHourInfo unchanged.
            rankInfo?.let {
                viewModelScope.launch(Dispatchers.Main) {
                    rankingHourInfo.value = it
                }
            }
        }
    }


    companion object {
        private val moshi: Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        private val logger: Logger2 = LoggerFactory.getLogger("VMRankingHour")
    }
}
