/*
 * Asks the square service for hot-tag statistics of one topic and publishes the decoded data to
 * topicTagLiveData.
 */
package com.sysavik.module_av.square.vm

import androidx.lifecycle.MutableLiveData
import com.sysavik.lib_common.bean.response.ResponseTopicHotTagDataInfo
import com.sysavik.lib_common.http.ext.getDataOrNull
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope

class VMTopicTag : ObservableViewModel() {
    val topicTagLiveData: MutableLiveData<ResponseTopicHotTagDataInfo> = SafeLiveData()

    fun loadHotTopicTag(topic: String) {

        getViewModelScope().launch {
            // The topic is sent as a single-key JSON request body.
            val map = mapOf("topic" to topic)
            val result =
                SquareServiceProvider.getSquareService()
                    .hotTopicTagStatistics(map.toJsonRequestBody())
                    .getDataOrNull()

            // When getDataOrNull gives null, nothing is posted, so observers keep the previous
            // value.
            result?.let {
                topicTagLiveData.postValue(it)
            }
        }
    }
}
