/*
 * Fetches ele-bean info on the IO dispatcher with a 10000 ms limit. It publishes the result to
 * eleBeanInfo and copies its bean balance into CurrencyService.
 */
package com.sysavik.user.mine.account.viewmodel

import com.sysavik.lib_common.http.elebean.EleBeanApi
import com.sysavik.lib_common.http.elebean.data.EleBeanInfoData
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_showme.service.profile.CurrencyService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.awaitWithTimeout
import net.telrira.lib.viewModelScope

class MySeleBeanViewModel : ObservableViewModel() {

    val eleBeanInfo: SafeLiveData<EleBeanInfoData> = SafeLiveData()

    fun loadEleBeanInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            awaitWithTimeout(EleBeanApi.eleBeanApi.eleBeanInfo(), 10000L)?.let { resp ->
                val body = resp.body()?.data
                Logger.d("MySeleBeanViewModel", "[eleBeanInfo] body=$body")
                if (resp.isSuccessful && body != null) {
                    // postValue is needed because this runs off the main thread. A failed status,
                    // missing data or null response keeps the previous value.
                    eleBeanInfo.postValue(body)
                    CurrencyService.postBeanBalance(body.eleBeanBalance)
                }
            }
        }
    }
}
