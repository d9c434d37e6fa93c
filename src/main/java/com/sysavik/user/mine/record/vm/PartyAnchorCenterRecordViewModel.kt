/*
 * Fetches party anchor revenue data through the coroutine API service and publishes each result to
 * its own LiveData for the UI. Each load method launches in viewModelScope and posts the parsed
 * payload only when parseResponse returns non-null. The base-data and consume-rank loads share one
 * loading flag, which they set before the call and clear afterwards; the two record-detail loads
 * leave it alone.
 */
package com.sysavik.user.mine.record.vm

import androidx.lifecycle.MutableLiveData
import com.sysavik.lib_common.bean.response.AnchorBaseDataResponseInfo
import com.sysavik.lib_common.bean.response.PartyAnchorRecordDetailResponseInfo
import com.sysavik.lib_common.bean.response.UserConsumeRankResponseInfo
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

/**
 * @Description: 聚会流水记录数据请求
 */
class PartyAnchorCenterRecordViewModel : ObservableViewModel() {
    /**
     *  流水基础数据
     */
    val anchorBaseData = MutableLiveData<AnchorBaseDataResponseInfo>()

    /**
     *  消费排行榜
     */
    val userConsumeRanks = MutableLiveData<List<UserConsumeRankResponseInfo>>()

    /**
     *  详细流水记录
     */
    val recordDetail = MutableLiveData<PartyAnchorRecordDetailResponseInfo>()

    /**
     *  详细流水记录(今日与本周)
     */
    val recordDetailTodayAndWeek = MutableLiveData<PartyAnchorRecordDetailResponseInfo>()

    /**
     * 是否正在加载
     */
    private val loadingState by lazy {
        // Created on first access through loading and starts as false.
        SafeLiveData(false)
    }

    /**
     * Returns the same private instance, so callers can both observe it and post to it.
     */
    val loading: SafeLiveData<Boolean>
        get() {
            return loadingState
        }

    /**
     *  加载流水基础数据
     */
    fun loadAnchorBaseData(type: Int) {
        viewModelScope.launch {
            loading.postValue(true)
            val response = ApiClient.getCoroutinesService()
                .loadAnchorBaseData(type)

            // The lambda clears the flag on the failure path, while success clears it below only
            // after the data is posted.
            response.parseResponse({ _, _ ->
                loading.postValue(false)
            })?.let {
                anchorBaseData.postValue(it)
                loading.postValue(false)
            }
        }
    }

    /**
     *  加载详细流水记录
     */
    fun loadPartyAnchorRecordDetail(type: Int, pageStamp: Long) {
        viewModelScope.launch {
            val response = ApiClient.getCoroutinesService()
                .loadPartyAnchorRecordDetail(type, pageStamp)
            // A null result posts nothing, so recordDetail keeps whatever value it last had.
            response.parseResponse()?.let {
                recordDetail.postValue(it)
            }
        }
    }

    /**
     *  加载详细流水记录(今日与本周)
     */
    fun loadPartyAnchorRecordDetailTodayAndWeek(type: Int, end: Long, start: Long) {
        viewModelScope.launch {
            val response = ApiClient.getCoroutinesService()
                .loadPartyAnchorRecordDetailTodayAndWeek(type, end,start)
            response.parseResponse()?.let {
                recordDetailTodayAndWeek.postValue(it)
            }
        }
    }

    /**
     * 加载消费排行榜
     */
    fun loadUserConsumeRank(type: Int) {
        viewModelScope.launch {
            loading.postValue(true)
            val response = ApiClient.getCoroutinesService()
                .loadUserConsumeRank(type)
            // The flag is shared, so when this runs alongside loadAnchorBaseData, whichever
            // finishes first sets it false while the other is still pending.
            response.parseResponse({ _, _ ->
                loading.postValue(false)
            })?.let {
                userConsumeRanks.postValue(it)
                loading.postValue(false)
            }
        }
    }

}
