/*
 * Fetches a week-star ranking list and its title bar from the coroutine API service and hands the
 * results to the UI through LiveData. Each fetch launches in viewModelScope, logs the HTTP code
 * and posts a successful body to its own LiveData. A thrown IOException posts its toString, and an
 * unsuccessful response posts its HTTP message, both to the shared errorMessage, so observers see
 * failures of either request in one place.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar.viewmodule

import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sysavik.lib_common.bean.request.RequestWeekStarInfo
import com.sysavik.lib_common.bean.request.RequestWeekStarTitleBar
import com.sysavik.lib_common.bean.response.weekstar.ResponseWeekStarInfo
import com.sysavik.lib_common.bean.response.weekstar.ResponseWeekStarRankTitleBarName
import kotlinx.coroutines.launch
import java.io.IOException
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient
import logging.Logger2
import logging.LoggerFactory

class VMWeekStar : ObservableViewModel() {
    private val rankTitleBarName = MutableLiveData<ResponseWeekStarRankTitleBarName>()
    private val weekStarInfo = MutableLiveData<ResponseWeekStarInfo>()
    /**
     * Both requests write here, so a value does not say which request failed.
     */
    private val errorMessage = MutableLiveData<String>()

    companion object {
        private val moshi: Moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

        val logger: Logger2 = LoggerFactory.getLogger("VMWeekStar")
    }

    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    fun getWeekStarInfo():MutableLiveData<ResponseWeekStarInfo>  {
        return weekStarInfo
    }

    /**
     * listId is written into the response data before posting, so the posted ResponseWeekStarInfo
     * carries the list id the caller passed. When data is null, the safe call skips the
     * assignment.
     */
    fun getRankListInfo(requestWeekStarInfo: RequestWeekStarInfo, listId: Int) {
        viewModelScope.launch{
            val info = try {
                ApiClient.getCoroutinesService().getWeekStarInfoName(requestWeekStarInfo)
            } catch (e: IOException) {
                // postValue can be called from any thread. If several values are posted before the
                // main thread runs, only the latest is delivered.
                errorMessage.postValue(e.toString())
                return@launch
            }
            logger.info("getWeekStarInfoName-code: ${info.code()}")
            if (info.isSuccessful) {
                info.body()?.data?.listId = listId
                // A successful response with a null body posts nothing. One with null data is
                // posted, so the observers can leave the loading status for the empty one.
                if (info.body() != null) {
                    this@VMWeekStar.weekStarInfo.postValue(info.body())
                }
            } else {
                errorMessage.postValue(info.message())
            }
        }
    }

    fun getRankListTitleData(requestWeekStarTitleBar: RequestWeekStarTitleBar) {
        viewModelScope.launch {
            val info = try {
                ApiClient.getCoroutinesService().getWeekStarTitleBarName(requestWeekStarTitleBar)
            } catch (e: IOException) {
                errorMessage.postValue(e.toString())
                return@launch
            }
            logger.info("getWeekStarTitleBarName-code: ${info.code()}")
            if (info.isSuccessful) {
                // Unlike getRankListInfo, a body with null data is dropped here. Observers of
                // rankTitleBarName therefore only receive title bars that have data.
                if (info.body() != null && info.body()?.data != null) {
                    rankTitleBarName.postValue(info.body())
                }
            } else {
                errorMessage.postValue(info.message())
            }
        }
    }

    fun getRankTitleBarName(): MutableLiveData<ResponseWeekStarRankTitleBarName> {
        return rankTitleBarName
    }
}
