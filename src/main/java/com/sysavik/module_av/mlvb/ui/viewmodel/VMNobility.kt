/*
 * Loads a room's noble data through ApiClient's coroutine service and publishes the results
 * through LiveData posts made from the view-model scope. One method runs two requests, the
 * caller's own noble page and the room's noble list, and posts them together as a pair between two
 * loading flags. The other method fetches only the room's noble count. Both return without making
 * a request when the group id is null or empty.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sysavik.lib_common.bean.noble.NoblePageData
import com.sysavik.lib_common.bean.noble.UserNobleInfo
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.toJsonRequestBody
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope
import app.video.ApiClient

class VMNobility : ObservableViewModel() {

    /**
     * This is set only when the count request returns data, so a failed call leaves the earlier
     * value in place.
     */
    val onlineNobilityCount: MutableLiveData<Int> by lazy { SafeLiveData() }

    val noblePageInfo: MutableLiveData<Pair<NoblePageData?, List<UserNobleInfo>>> by lazy { SafeLiveData() }
    val loading: MutableLiveData<Boolean> by lazy { SafeLiveData() }


    /**
     * 获取自己贵族信息和在线所有贵族
     */
    fun fetchNoblePageInfo(userId: String, groupId: String?) {
        if (groupId.isNullOrEmpty()) return
        getViewModelScope(this).launch {
            loading.postValue(true)
            val userParams = mapOf("userId" to userId)
            val groupParams = mapOf("groupId" to groupId)
            // This request finishes before the room list is requested, and a null result here is
            // still posted as the first element of the pair.
            var myNobilityInfo: NoblePageData? = ApiClient.getCoroutinesService().getMyNoblePage(userParams.toJsonRequestBody()).dataOrNull()
            val onlineResult =
                ApiClient.getCoroutinesService().getRoomNobleList(groupParams.toJsonRequestBody()).dataOrNull()
            // If there is no room list data, nothing is posted, but loading is still set to false
            // below.
            onlineResult?.let {
                noblePageInfo.postValue(Pair(myNobilityInfo, it.nobles))
            }
            loading.postValue(false)
        }
    }

    /**
     * 获取在线贵族数量
     */
    fun fetchOnlineNobilityCount(groupId: String?) {
        if (groupId.isNullOrEmpty()) return
        getViewModelScope(this).launch {
            val params = mapOf("groupId" to groupId)
            ApiClient.getCoroutinesService().getRoomNobleCount(params.toJsonRequestBody()).dataOrNull()?.let {
                onlineNobilityCount.postValue(it.count)
            }
        }
    }

}
