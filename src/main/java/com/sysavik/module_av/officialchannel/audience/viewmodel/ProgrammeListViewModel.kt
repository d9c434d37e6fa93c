/*
 * Requests the show list for an official live code and an optional performance id on the IO
 * dispatcher, and posts the list to programmeLiveData for observers.
 */
package com.sysavik.module_av.officialchannel.audience.viewmodel

import com.sysavik.lib_common.http.ext.unwrapResponse
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.officialchannel.http.OfficialChannelApiProvider
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelShowDetail
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelShowDetailReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope

class ProgrammeListViewModel : ObservableViewModel() {
    val programmeLiveData: SafeLiveData<List<OfficialChannelShowDetail>> by lazy { SafeLiveData() }

    fun getProgrammeList(officialLiveCode: String, performanceId: Long?) {
        getViewModelScope().launch(Dispatchers.IO) {
            // The body is unwrapped as OfficialChannelShowDetailReq and its data list is posted as
            // is, which may itself be null; a null unwrap result also posts null.
            OfficialChannelApiProvider.gsonApi
                .reqShowDetail(officialLiveCode, performanceId)
                .unwrapResponse<OfficialChannelShowDetailReq>()
                ?.let { programmeLiveData.postValue(it.data) }
                ?: programmeLiveData.postValue(null)
        }
    }
}
