/*
 * Asks the server whether the task center should be shown and posts the answer to
 * taskCenterShowLiveData.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient as RAppHttp

class VMTaskCenter : ObservableViewModel(){
    val taskCenterShowLiveData = MutableLiveData<Boolean>()

    fun queryTaskCenterShow(){
        viewModelScope.launch {
            // Exceptions, unsuccessful responses and null data all end the coroutine without
            // posting.
            val response = try {
                RAppHttp.getCoroutinesService().showTaskCenter()
            } catch (e: Exception) {
                return@launch
            }
            if (response.isSuccessful){
                val bean = response.body()
                if (bean?.data == null) return@launch
                // Data 1 posts true; any other value, such as 0, posts false.
                taskCenterShowLiveData.postValue(response.body()?.data == 1)
            }
        }
    }
}
