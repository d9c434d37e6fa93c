/*
 * Fetches and updates the auto say-hi configuration through LantaRenApi, and both paths post the
 * data returned by the server into one LiveData exposed as config. reqConfig is fire-and-forget
 * work on the IO dispatcher inside viewModelScope. editConfig is a suspend function that reports
 * success as a Boolean and leaves thread choice to its caller.
 */
package com.sysavik.module_av.lantaren.hello.viewmodel

import androidx.lifecycle.LiveData
import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.EditAutoSayHiConfigReq
import com.sysavik.module_av.lantaren.http.data.ReqAutoSayHiConfigRespData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope

class LantaRenAutoSayHiEditDialogVM: ObservableViewModel() {
    private val mutableConfig = SafeLiveData<ReqAutoSayHiConfigRespData>()
    val config: LiveData<ReqAutoSayHiConfigRespData> = mutableConfig
    suspend fun editConfig(req: EditAutoSayHiConfigReq): Boolean {
        return try {
            val resp = LantaRenApi.getApi().editAutoSayHiConfig(req).bodyOrNull()
            // Returns true only when the response carries non-null data; a null body, null data or
            // any exception yields false and leaves config unchanged.
            resp?.data?.run {
                mutableConfig.postValue(this)
                true
            }?: false
        }catch (e: Exception){
            false
        }
    }
    fun reqConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Failures are swallowed, so observers of config see no update on error.
                val resp = LantaRenApi.getApi().reqAutoSayHiConfig().bodyOrNull()
                resp?.data?.run {
                    // postValue is required here because this runs on an IO thread rather than the
                    // main thread.
                    mutableConfig.postValue(this)
                }
            }catch (e: Exception){
            }
        }
    }
}
