/*
 * Loads the contribution list for one performance on a background coroutine and publishes it
 * through a lazily created live-data field that observers read. When the request returns,
 * getIncomeList posts either the parsed bean or null.
 */
package com.sysavik.module_av.officialchannel.audience.viewmodel

import com.sysavik.lib_common.http.ext.extractData
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.officialchannel.http.OfficialChannelApiProvider
import com.sysavik.module_av.officialchannel.http.data.UserContributeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope

/**
 * 用户的贡献榜
 */
class UserContributeViewModel : ObservableViewModel() {

    val contributeLiveData by lazy {
        SafeLiveData<UserContributeBean>()
    }

    /**
     * 获取收益列表
     */
    fun getIncomeList(
        performanceId: Long
    ) {
        getViewModelScope().launch(Dispatchers.IO) {
            // postValue is used instead of setValue because this runs on the IO dispatcher. A
            // missing response or data field falls through to the null branch, so observers still
            // receive a value.
            OfficialChannelApiProvider.gsonApi.reqUserContribute(performanceId).extractData()?.data?.run {
                contributeLiveData.postValue(this)
            } ?: let {
                contributeLiveData.postValue(null)
            }
        }
    }
}
