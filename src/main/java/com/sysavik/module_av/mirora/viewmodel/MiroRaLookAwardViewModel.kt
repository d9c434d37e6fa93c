/*
 * Backs an award screen with three network reads: a prize lookup per activity, a pack detail
 * published on packLiveData, and paged prize records. Each read runs in the view-model scope on
 * Dispatchers.IO, waits at most 10000 ms and hands its result back through LiveData postValue. The
 * paged read keeps pageIndex, records and hasMore between calls and applies each response inside
 * runner.runTask. It then reports the outcome on loadResult, so observers can read records and
 * hasMore.
 */
package com.sysavik.module_av.mirora.viewmodel

import androidx.annotation.UiThread
import androidx.lifecycle.LiveData

import com.sysavik.lib_common.util.CoroutineMutexTasker
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.mirora.data.LoadPrizeRecordsDataItem
import com.sysavik.module_av.mirora.data.LoadPrizeRecordsReq
import com.sysavik.module_av.mirora.data.LoadPrizeRecordsResp
import com.sysavik.module_av.mirora.data.MiroRaLoadPackData
import com.sysavik.module_av.mirora.data.MiroRaLoadPackResp
import com.sysavik.module_av.mirora.data.MiroRaLoadPrizeData
import com.sysavik.module_av.mirora.data.MiroRaLoadPrizeResp
import com.sysavik.module_av.mirora.http.MiroRaApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.telrira.lib.ObservableViewModel
import net.telrira.lib.awaitWithTimeout
import net.telrira.lib.getViewModelScope

import retrofit2.Response

import log.Logger

class MiroRaLookAwardViewModel : ObservableViewModel() {
    private companion object {
        const val LOG_TAG = "MiroRaLookAwardViewModel"
    }

    /**
     * Last page that loaded successfully. It is 0 until the first success, so a refresh asks for
     * page 1 and a further load asks for pageIndex + 1.
     */
    @Volatile
    private var pageIndex = 0

    /**
     * True after any non-empty page, even one shorter than the page size of 20, and false only
     * after an empty page, so the end is found by one extra request.
     */
    var hasMore = false
        private set

    val packLiveData: SafeLiveData<MiroRaLoadPackData?> =
        SafeLiveData<MiroRaLoadPackData?>()

    private val resultLiveData: SafeLiveData<Boolean?> by lazy(LazyThreadSafetyMode.NONE) {
        SafeLiveData<Boolean?>()
    }
    /**
     * Null when a request fails while no records are held, false when a further page fails while
     * records are held, and true after any successful response.
     */
    val loadResult: LiveData<Boolean?>
        get() = resultLiveData

    @Volatile
    var records: List<LoadPrizeRecordsDataItem> = mutableListOf()
        private set

    private val runner: CoroutineMutexTasker by lazy(LazyThreadSafetyMode.NONE) {
        CoroutineMutexTasker()
    }

    /**
     * Each call returns its own LiveData, which gets body.data only when the response is
     * successful and has a body.
     */
    fun queryAward(activityId: Long): LiveData<MiroRaLoadPrizeData?> {
        val liveData = SafeLiveData<MiroRaLoadPrizeData?>()
        getViewModelScope().launch(Dispatchers.IO) {
            Logger.d(LOG_TAG, "[queryAward] activityId=$activityId")
            val result: Response<MiroRaLoadPrizeResp>? =
                MiroRaApi.api.loadPrize(activityId)
                    .awaitWithTimeout(10000L)

            if (result != null) {
                val body = result.body()
                Logger.d(LOG_TAG, "[queryAward] resp activityId=$activityId body=${body?.data}")

                if (result.isSuccessful && body != null) {
                    liveData.postValue(body.data)
                } else {
                    packLiveData.postValue(null)
                }
            } else {
                packLiveData.postValue(null)
            }
        }

        return liveData
    }

    /**
     * Success posts body.data to packLiveData; a missing response, a failed status or an empty
     * body posts null.
     */
    fun queryPackDetail(id: Long) {
        Logger.d(LOG_TAG, "[queryPackDetail] id=$id")
        getViewModelScope().launch(Dispatchers.IO) {
            val result: Response<MiroRaLoadPackResp>? =
                MiroRaApi.api.loadPack(id)
                    .awaitWithTimeout(10000L)

            if (result != null) {
                val body = result.body()
                Logger.d(LOG_TAG, "[queryPackDetail] body=${body?.data}")

                if (result.isSuccessful && body != null) {
                    packLiveData.postValue(body.data)
                } else {
                    packLiveData.postValue(null)
                }
            } else {
                packLiveData.postValue(null)
            }
        }
    }

    @UiThread
    fun queryPrizeRecords(more: Boolean) {
        // Create the lazy fields on the UI thread before the coroutine uses them.
        resultLiveData
        runner
        // Example: after a refresh loaded page 1, more = true requests page 2, while more = false
        // always requests page 1 and starts from an empty list.
        val nextPageIndex = if (more) pageIndex + 1 else 1
        // The copy is taken on the calling thread when the call is made, so appending to it never
        // changes the list already published in records.
        val currentRecords = if (more) records.toMutableList() else mutableListOf()

        getViewModelScope().launch(Dispatchers.IO) {
            Logger.d(LOG_TAG, "[queryPrizeRecords] pageIndex=$nextPageIndex")

            // Null when the await yields null or the response has no body; the check below treats
            // both as failure.
            val result: LoadPrizeRecordsResp? = MiroRaApi.api
                .loadPrizeRecords(LoadPrizeRecordsReq(nextPageIndex, 20))
                .awaitWithTimeout(10000L)
                ?.body()

            Logger.d(
                LOG_TAG,
                "[queryPrizeRecords] resp pageIndex=$nextPageIndex body=${result?.data}"
            )

            // A failed refresh holds an empty list, so it reports null even when records from an
            // earlier load are still shown.
            runner.runTask task2@{
                // A failed request leaves hasMore as it was, so it adds no end row.

                if (result == null || result.isSuccess != true) {
                    // 请求失败
                    if (currentRecords.isEmpty()) {
                        // 之前没数据，根本没请求到第一页
                        resultLiveData.postValue(null)
                    } else {
                        // 之前有数据，翻页失败
                        resultLiveData.postValue(false)
                    }
                    return@task2
                }

                // The requested page becomes the current one only after a successful response.
                pageIndex = nextPageIndex

                val tmpRecords = result.data?.records
                if (!tmpRecords.isNullOrEmpty()) {
                    currentRecords.addAll(tmpRecords)
                    // records is replaced by a new list rather than changed in place.
                    records = currentRecords
                    hasMore = true
                    // 有新数据获取成功
                    resultLiveData.postValue(true)
                } else {
                    // An empty refresh clears the records shown before.
                    records = currentRecords
                    hasMore = false
                    // 没有更多了
                    resultLiveData.postValue(true)
                }
            }
        }
    }
}
