/*
 * Loads the rule URL of an official channel in the background and posts it to ruleUrlLiveData,
 * which screens observe after calling getRuleUrl.
 */
package com.sysavik.module_av.officialchannel.audience.viewmodel

import com.sysavik.lib_common.http.ext.unwrap
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.officialchannel.http.OfficialChannelApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope

class ProgrammeIncomeListViewModel : ObservableViewModel() {
    val ruleUrlLiveData: SafeLiveData<String> by lazy { SafeLiveData() }

    fun getRuleUrl(officialId: String) {
        getViewModelScope().launch(Dispatchers.IO) {
            // Null is posted when unwrap returns null or data is absent, so an observer can tell
            // the lookup produced no URL.
            OfficialChannelApiProvider.gsonApi
                .reqOfficialChannelRule(officialId)
                .unwrap()?.data
                ?.let { ruleUrlLiveData.postValue(it) } ?: ruleUrlLiveData.postValue(null)
        }
    }
}
