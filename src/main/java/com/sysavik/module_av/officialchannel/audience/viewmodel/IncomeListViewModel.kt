/*
 * Fetches an official channel's income detail on the IO dispatcher and publishes it through a
 * lazily created live data holder, which callers observe after calling getIncomeList.
 */
package com.sysavik.module_av.officialchannel.audience.viewmodel

import com.sysavik.lib_common.http.ext.unwrap
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.officialchannel.http.OfficialChannelApiProvider
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelIncomeDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope

class IncomeListViewModel : ObservableViewModel() {
    val incomeDetailLiveData: SafeLiveData<OfficialChannelIncomeDetail> by lazy { SafeLiveData() }

    fun getIncomeList(officialLiveCode: String, performanceId: Long?) {
        getViewModelScope().launch(Dispatchers.IO) {
            // If unwrap gives null or there is no data, null is posted so observers still learn
            // the request ended; postValue suits this background thread.
            OfficialChannelApiProvider.gsonApi
                .reqIncomeDetail(officialLiveCode, performanceId)
                .unwrap()?.data
                ?.let { incomeDetailLiveData.postValue(it) } ?: incomeDetailLiveData.postValue(null)
        }
    }
}
