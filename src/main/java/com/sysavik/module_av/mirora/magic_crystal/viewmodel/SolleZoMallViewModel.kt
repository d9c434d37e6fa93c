/*
 * Backs a crystal mall screen: it loads the prize list and balance, submits exchanges, and pages
 * through exchange history. Each network call runs on the IO dispatcher in viewModelScope, waits
 * up to 10 seconds for the response, and publishes the result through LiveData. A successful
 * exchange pushes the new balance to CrystalStore and, when the server sets flushFlag to 1,
 * reloads the mall. History paging keeps pageIndex, hasMore and items in step by applying each
 * response inside a serialQueue task.
 */
package com.sysavik.module_av.mirora.magic_crystal.viewmodel

import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import com.sysavik.lib_common.util.CoroutineMutexTasker
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.mirora.magic_crystal.data.SolleZoExchangeHistoryReq
import com.sysavik.module_av.mirora.magic_crystal.data.SolleZoExchangeReq
import com.sysavik.module_av.mirora.magic_crystal.data.SolleZoExchangeResp
import com.sysavik.module_av.mirora.magic_crystal.http.SolleZoHttpApi
import app.sollezo.SolleZoGiftItem
import app.sollezo.toGiftItem
import crystal.CrystalStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.awaitWithTimeout
import net.telrira.lib.viewModelScope
import log.Logger

class SolleZoMallViewModel : ObservableViewModel() {

    val itemsLiveData = SafeLiveData<List<SolleZoGiftItem>?>()

    private val loadingLiveData by lazy(mode = LazyThreadSafetyMode.NONE) { SafeLiveData<Boolean?>() }

    private val serialQueue by lazy(mode = LazyThreadSafetyMode.NONE) { CoroutineMutexTasker() }

    @Volatile
    private var pageIndex = 0

    var hasMore = false
        private set

    @Volatile
    var items: List<SolleZoGiftItem> = ArrayList()
        private set

    /**
     * Returns a fresh LiveData for each call; it receives null when the awaited response or its
     * body is null, so observers must handle null.
     */
    fun exchange(req: SolleZoExchangeReq): LiveData<SolleZoExchangeResp> {
        Logger.d(TAG, "[exchange]")

        val liveData = SafeLiveData<SolleZoExchangeResp>()
        viewModelScope.launch(Dispatchers.IO) {
            val respDeferred = SolleZoHttpApi.api.exchange(req)
            val resp = respDeferred.awaitWithTimeout(10000L)?.body()
            Logger.d(TAG, "[exchange] resp body=${resp?.data}")

            if (resp?.data?.isExchangeSuccess == true) {
                // A null balance posts nothing to CrystalStore.
                resp.data?.balance?.toLong()?.apply {
                    CrystalStore.postCrystal(this)
                }
                if (resp.data?.flushFlag == 1) {//需要刷新积分数据
                    queryMall()
                }
            }
            liveData.postValue(resp)
        }

        return liveData
    }

    fun observeLoading(): LiveData<Boolean?> = loadingLiveData

    @UiThread
    fun queryExChangeHistory(more: Boolean) {
        // Null marks a request in flight; the coroutine later posts true when a page is applied
        // and false on failure.
        loadingLiveData.value = null
        run {
            // With more=false paging restarts at page 1 on an empty list; with more=true and
            // pageIndex 2, page 3 is requested and appended to a copy of the current items taken
            // here, before the launch.
            val newPageIndex = if (more) pageIndex + 1 else 1
            var listCopy = if (more) items.toMutableList() else arrayListOf()

            Logger.d(TAG, "[queryExChangeHistory] more=$more newPageIndex=$newPageIndex")
            viewModelScope.launch(Dispatchers.IO) {
                val respDeferred = SolleZoHttpApi.api.queryExChangeHostory(
                    SolleZoExchangeHistoryReq(newPageIndex,PAGE_SIZE)
                )

                val resp = respDeferred.awaitWithTimeout(10000L)?.body()
                Logger.d(TAG, "[queryExChangeHistory] resp body=${resp?.data}")

                serialQueue.runTask {
                    // hasMore becomes true only when the page holds at least one record, so an
                    // empty or missing page leaves it false.
                    hasMore = false
                    // pageIndex advances only when the request succeeds.
                    if (resp?.isSuccess() == true) {
                        pageIndex = newPageIndex
                        var isNewDateExist = false

                        resp.data?.records?.map { it.toGiftItem() }?.run {
                            if (isNotEmpty()) {
                                listCopy.addAll(this)
                                isNewDateExist = true
                                hasMore = true
                                items = listCopy
                                loadingLiveData.postValue(true)
                            }
                        }

                        // An empty page still publishes the copied list and posts true, so a first
                        // page with no records gives an empty items list.
                        if (!isNewDateExist) {
                            items = listCopy
                            if(listCopy.isNotEmpty()){
                                hasMore = false
                            }
                            loadingLiveData.postValue(true)
                        }
                    } else {
                        // On failure pageIndex and items keep their old values.
                        loadingLiveData.postValue(false)
                    }
                }
            }
        }
    }

    fun queryMall(){
        Logger.d(TAG, "[queryMall]")
        viewModelScope.launch(Dispatchers.IO) {
            val respDeferred = SolleZoHttpApi.api.queryMall()
            val resp = respDeferred.awaitWithTimeout(10000L)?.body()
            Logger.d(TAG, "[queryMall] resp body=${resp?.data}")

            if (resp?.isSuccess() == true) {
                resp.data?.run {
                    CrystalStore.postCrystal(balance)
                }

                itemsLiveData.postValue(resp.data?.prizes?.map { it.toGiftItem() })
            }else{
                // Null, unlike an empty list, tells observers that the request failed.
                itemsLiveData.postValue(null)
            }
        }
    }

    companion object {
        private const val TAG = "SolleZoMallViewModel"
        /**
         * Page size sent with every history request.
         */
        private const val PAGE_SIZE = 20
    }

}
