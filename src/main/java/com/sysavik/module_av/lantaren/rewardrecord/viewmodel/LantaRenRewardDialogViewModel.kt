/*
 * Loads reward records for a room page by page and publishes the accumulated list to observers.
 * Each call bumps a request counter and captures the current cursor, then fetches a page of 20 on
 * the IO dispatcher. The result is applied on the main thread only if no newer call has started
 * since.
 */
package com.sysavik.module_av.lantaren.rewardrecord.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import com.sysavik.lib_common.http.ext.checkResponse
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.ReqRewardListResp
import com.sysavik.module_av.lantaren.http.data.ReqRewardListRespDataItem
import app.log.ensureMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope

class LantaRenRewardDialogViewModel : ObservableViewModel() {

    private var requestId = 0
    private val rewardList = mutableListOf<ReqRewardListRespDataItem>()
    private val mutableRewardLiveData = SafeLiveData<List<ReqRewardListRespDataItem>>()
    val rewardLiveData: LiveData<List<ReqRewardListRespDataItem>> = mutableRewardLiveData
    private var searchAfter: String? = null

    @MainThread
    fun reqRewardRecordDatas(roomId: String?, reqMore: Boolean) {
        // requestId, searchAfter and rewardList are read and written only on the main thread,
        // which is why they need no locking.
        ensureMainThread("must call in thread")
        // For example, two quick refreshes take ids 1 and 2. If the reply to call 1 arrives after
        // call 2 began, it is discarded.
        val reqId = ++requestId
        if (!reqMore) {
            searchAfter = null
        }

        // Captured before launching, so the request uses the cursor as it was at call time.
        val capturedSearchAfter = searchAfter
        viewModelScope.launch(Dispatchers.IO) {
            val resp: ReqRewardListResp? = LantaRenApi.getApi().reqRewardList(
                pageSize = 20,
                roomId = roomId,
                searchAfter = capturedSearchAfter
            ).checkResponse()

            // A null response or a null body ends the request with nothing posted.
            val datas = resp?.data ?: return@launch
            withContext(Dispatchers.Main) {
                // A newer request has started since this one; drop the stale result
                if (reqId != requestId) {
                    return@withContext
                }
                // A first-page reply replaces the list, and a load-more reply is appended. The
                // cursor from the reply then feeds the next load-more call.
                if (!reqMore) {
                    rewardList.clear()
                }
                rewardList.addAll(datas.list.orEmpty())
                searchAfter = datas.searchAfter
                mutableRewardLiveData.postValue(rewardList)
            }
        }
    }
}
