/*
 * Sends the chosen audience sort type to the server from the view-model scope and posts the
 * returned data flag to sortEnabled; nothing is posted when unwrap yields null.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import androidx.lifecycle.MutableLiveData
import com.sysavik.lib_common.http.ext.unwrap
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

class AudienceSortVM : ObservableViewModel() {

    val sortEnabled: MutableLiveData<Boolean> = MutableLiveData()
    private val sortType: MutableLiveData<Int> = MutableLiveData()

    fun setupSort(type: Int) {
        viewModelScope.launch {
            ApiClient.getCoroutinesService().setupAudienceSort(type).unwrap()?.let {
                sortEnabled.postValue(it.data)
            }
        }
    }
}
