/*
 * Loads the plunder PK rules in the view model's scope and posts the parsed body to
 * plunderRulesLiveData for the UI to observe.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sysavik.lib_common.bean.response.plunder.ResponsePlunderPKRulesInfo
import com.sysavik.lib_common.http.ext.parseBody
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

class VMPlunderPKRules : ObservableViewModel() {
    companion object {
        private val logger: logging.Logger2 = logging.LoggerFactory.getLogger("VMPlunderPKRules")
    }

    val plunderRulesLiveData = MutableLiveData<ResponsePlunderPKRulesInfo>()

    fun loadPlunderPkRules() {
        viewModelScope.launch {
            // If no coroutine service is available, the load ends without posting anything.
            val api = ApiClient.getCoroutinesService() ?: return@launch
            val response = api.getPlunderPKRules()
            // When the response or its parsed body is null, nothing is posted, and observers keep
            // the earlier rules.
            response?.parseBody()?.let { plunderRulesLiveData.postValue(it) }
        }
    }
}
