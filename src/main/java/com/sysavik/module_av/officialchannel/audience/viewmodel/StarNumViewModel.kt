/*
 * Keeps the star count for the current performance, fed by an API query on each performance change
 * and by asynchronous bus notifications. Both paths check currentPerformanceId before posting, and
 * the view model stays registered on the bus from construction until onCloseComplete.
 */
package com.sysavik.module_av.officialchannel.audience.viewmodel

import androidx.lifecycle.LiveData
import com.sysavik.lib_common.http.Response
import com.sysavik.lib_common.http.ext.unwrapResponse
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.IOfficialChannelStarNumNotify
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.ResourceOfficialChannelStartNum
import com.sysavik.module_av.officialchannel.http.OfficialChannelApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope

class StarNumViewModel : ObservableViewModel(), IOfficialChannelStarNumNotify {

    private val starNumLiveData: SafeLiveData<Long> = SafeLiveData()
    private var lastEventTime: Long? = null

    @Volatile
    private var currentPerformanceId: Long? = null

    init {
        BusRegistry.register(this)
    }

    override fun onCloseComplete() {
        BusRegistry.unregister(this)
    }

    fun getStarNum(): LiveData<Long> = starNumLiveData

    /**
     * 场次切换：重置 → 查询新场次星星数 → 只在 performanceId 仍等于当前场次时写回
     */
    fun onCurAnchorChange(performanceId: Long?) {
        currentPerformanceId = performanceId
        // Zero is posted at once so the previous performance's count is not shown while the new
        // one loads; a null id stops here with 0 shown.
        starNumLiveData.postValue(0L)
        val requestedId = performanceId ?: return
        getViewModelScope().launch(Dispatchers.IO) {
            val response = OfficialChannelApiProvider.gsonApi
                .reqOfficialChannelStart(requestedId)
                .unwrapResponse()
            val num = response?.data ?: return@launch
            // 防御：请求回来时 performanceId 可能已变，或已被释放
            val cur = currentPerformanceId ?: return@launch
            // Example: switching from 5 to 7 while the request for 5 is in flight leaves cur at 7,
            // so the result for 5 is discarded.
            if (requestedId != cur) return@launch
            starNumLiveData.postValue(num.toLong())
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Async)
    @Synchronized
    override fun onOfficialChannelStarNotify(data: ResourceOfficialChannelStartNum) {
        val incoming = data.eventTime ?: 0L
        // A missing eventTime becomes 0 and an unset lastEventTime counts as 0, so an event at
        // time 0 or without a time is never applied; only strictly newer events pass.
        if (incoming <= (lastEventTime ?: 0L)) return
        // 不匹配场次的事件直接忽略，不推进 lastEventTime
        if (currentPerformanceId != data.performanceId) return
        starNumLiveData.postValue(data.starValue ?: 0L)
        lastEventTime = data.eventTime
    }
}
