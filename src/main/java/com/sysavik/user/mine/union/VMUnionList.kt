/*
 * Fetches the union list in a coroutine and publishes the outcome through two LiveData fields that
 * UnionListActivity observes: the list on success and the message on failure.
 */
package com.sysavik.user.mine.union

import androidx.lifecycle.MutableLiveData
import app.video.ApiClient
import com.sysavik.lib_common.bean.response.ResponseUnionListInfo
import com.sysavik.lib_common.http.ext.getResultData
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope

class VMUnionList : ObservableViewModel() {
    val unionList: MutableLiveData<List<ResponseUnionListInfo?>?> = SafeLiveData()

    val errorMessage: MutableLiveData<String> = SafeLiveData()

    fun fetchUnionList() {
        getViewModelScope(this).launch {
            val data = ApiClient.getCoroutinesService().getUnionListInfo()
            // The failure lambda ignores code and posts only msg; a null result skips unionList,
            // so the previous list stays in place.
            data.getResultData { code: Int, msg: String ->
                errorMessage.postValue(
                    msg
                )
            }?.let {
                unionList.postValue(it)
            }
        }
    }
}
