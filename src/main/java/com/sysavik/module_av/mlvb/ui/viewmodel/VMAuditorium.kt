/*
 * Fetches one page of auditorium data for the current live show and publishes it through a lazily
 * created LiveData. fetchNewAuditorium reads the show from the LiveRoomManager singleton and sends
 * a JSON request on a background coroutine. A successful result is posted to the object that
 * getAuditoriumInfo returns.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.video.ApiClient
import com.sysavik.lib_common.bean.response.room.RoomAuditoriumResponseInfo
import com.sysavik.lib_common.http.ext.getDataOrNull
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope

class VMAuditorium : ObservableViewModel() {
    private val auditoriumLiveData by lazy(AuditoriumInfoFactory)
    fun getAuditoriumInfo(): MutableLiveData<RoomAuditoriumResponseInfo> = auditoriumLiveData

    fun fetchNewAuditorium(pageNum: Int) {
        val liveShowEntity =
            LiveRoomManager.getInstance().liveShowEntity ?: return
        val anchor = liveShowEntity.user
        // The work runs on Dispatchers.Default, so it uses postValue. A null result from
        // getDataOrNull leaves the previous value in place, and the page size is fixed at 20.
        getViewModelScope().launch(Dispatchers.Default) {
            ApiClient.getCoroutinesService().getNewAuditorium(
                mapOf(
                    "anchorId" to anchor.userId,
                    "liveCode" to liveShowEntity.liveCode,
                    "pageNum" to pageNum,
                    "pageSize" to 20
                ).toJsonRequestBody()
            ).getDataOrNull()?.run {
                getAuditoriumInfo().postValue(this)
            }
        }
    }

    private val audienceContainerLiveData by lazy(AudienceContainerFactory)
    private val audienceListLiveData by lazy(AudienceListFactory)
}
