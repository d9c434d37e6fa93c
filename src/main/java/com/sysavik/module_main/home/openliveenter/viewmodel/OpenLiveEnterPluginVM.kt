/*
 * Holds whether the open-live entry should show, as a StateFlow that starts false and is updated
 * by reqIsShowEnterShow from a request made on the IO dispatcher.
 */
package com.sysavik.module_main.home.openliveenter.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.module_main.home.openliveenter.OpenLiveEnterApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope

@StabilityInferred(parameters = 0)
class OpenLiveEnterPluginVM : ObservableViewModel() {

    private val mutableShowEnter = MutableStateFlow<Boolean>(false)
    val showEnter:StateFlow<Boolean> = mutableShowEnter

    fun reqIsShowEnterShow(){
        (this).viewModelScope.launch (Dispatchers.IO){
            val resp = OpenLiveEnterApi.api.reqCommon().bodyOrNull()
            val respData = resp?.data
            // Only a non-null payload emits; a failed or empty response leaves the last value in
            // place, and a null flag counts as false.
            respData?.let { mutableShowEnter.emit(it.personPartyEntry == 1) }
        }
    }


}
