/*
 * Requests the users of an anchor's room off the main thread and publishes the returned list
 * through users for observers.
 */
package com.sysavik.module_av.lantaren.hugupmic.viewmodel

import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.QueryRoomUsersReq
import com.sysavik.module_av.lantaren.http.data.QueryRoomUsersResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope

class LantaRenHugUpMicListDialogViewModel : ObservableViewModel() {

    private val mutableUsers = SafeLiveData<List<Any>>()
    val users = mutableUsers

    fun loadUsers(anchorId: String?) {
        // postValue is used because this runs on the IO dispatcher; if parsing yields null or data
        // is null, nothing is posted and users keeps its previous list.
        viewModelScope.launch(Dispatchers.IO) {
            LantaRenApi.getApi().queryRoomUsers(QueryRoomUsersReq().also {
                it.anchorId = anchorId
            }).parseResponse<QueryRoomUsersResp>()?.let {
                it.data?.let {
                    mutableUsers.postValue(it)
                }
            }
        }
    }
}
