/*
 * Pages through an anchor's PK records and fetches the anchor's PK summary, publishing each result
 * through LiveData from coroutines in the view-model scope. Record pages are merged into one list
 * that is kept between calls. Callers therefore request page 0 first and then later page numbers
 * in order, each page sized by pageSize.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import com.sysavik.lib_common.bean.PKRecordDetail
import com.sysavik.lib_common.bean.PKSummaryDetail
import com.sysavik.lib_common.http.ext.resultOrNull
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope
import logging.Logger2
import logging.LoggerFactory
import app.video.ApiClient

class VMPKRecordSummary : ObservableViewModel() {

    private val logger: Logger2 = LoggerFactory.getLogger("VMPKRecordSummary")
    val summaryLiveData: SafeLiveData<PKSummaryDetail.PKSummary> by lazy(LazyThreadSafetyMode.NONE) { SafeLiveData() }

    val recordLiveData: SafeLiveData<List<PKRecordDetail.PKRecord>> by lazy(LazyThreadSafetyMode.NONE) { SafeLiveData() }

    // 记录总数据，加载更多时累加
    private val recordItems: MutableList<PKRecordDetail.PKRecord> by lazy(LazyThreadSafetyMode.NONE) { mutableListOf() }

    /**
     * This size is sent with every record request. For example, if page 0 returns 10 items and
     * page 1 then returns 4, the posted list holds 14 records.
     */
    private val pageSize: Int = 10
    fun fetchRecordList(anchorId: String, page: Int) {
        logger.log("getRecordList: page=${page}")
        getViewModelScope(this).launch {
            val detailData = ApiClient.getCoroutinesService().getPKRecords(anchorId, page, pageSize).resultOrNull()
            detailData?.let {
                // Page 0 is the first page LiveRoomDialogPKRecord2 asks for, so it starts the
                // list afresh.
                if (page == 0) {
                    recordItems.clear()
                }
                if (!it.items.isNullOrEmpty()) {
                    // Later pages are appended; fetching page 0 again replaces
                    // earlier items.
                    recordItems.addAll(it.items)
                }
                recordLiveData.postValue(recordItems)
            } ?: run {
                recordLiveData.postValue(recordItems)
            }
        }
    }


    fun fetchRecordSummary(anchorId: String) {
        logger.log("getRecordSummary: ")
        getViewModelScope(this).launch {
            val summaryData = ApiClient.getCoroutinesService().getPKSummary(anchorId).resultOrNull()
            // A null result posts nothing, so the summary LiveData keeps its previous value.
            summaryData?.let {
                summaryLiveData.postValue(it.detail)
            }
        }
    }


}
