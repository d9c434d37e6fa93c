/*
 * Fetches the expired dress-up list on viewModelScope and posts it to expiredListLiveData for the
 * activity's observer.
 */
package com.sysavik.user.dress_up.expired

import com.sysavik.lib_common.bean.dress_up.SyviNexExpired
import com.sysavik.lib_common.http.ext.extractData
import com.sysavik.lib_common.livedata.NoDropLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

class SyviNexExpiredVM : ObservableViewModel() {

    val expiredListLiveData = NoDropLiveData<List<SyviNexExpired>>()

    //已到期列表
    fun getExpiredList() {
        viewModelScope.launch {
            // If the response or its extracted data is null, nothing is posted, so observers keep
            // the last list.
            ApiClient.getCoroutinesService().getSyviNexExpiredList()?.extractData()?.let {
                expiredListLiveData.postOnMainThread(it)
            }
        }
    }

}
