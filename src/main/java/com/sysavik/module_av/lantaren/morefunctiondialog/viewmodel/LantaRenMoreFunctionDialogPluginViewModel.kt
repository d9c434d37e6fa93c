package com.sysavik.module_av.lantaren.morefunctiondialog.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import com.sysavik.lib_common.coroutine.collectSafely
import com.sysavik.lib_common.service.chatservice.IChatRouteService
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.lantaren.bean.LantaRenData
import com.sysavik.module_av.mlvb.bean.RoomMenuEntry
import com.sysavik.module_av.mlvb.bean.RoomMenuItem
import com.sysavik.module_av.lantaren.lockroom.viewmodel.LantaRenLockRoomPluginViewModel
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope
import router.RouterHolder

class LantaRenMoreFunctionDialogPluginViewModel : ObservableViewModel() {

    internal val dataSource = SafeLiveData<List<Any>>()
    val routes: LiveData<List<Any>> = dataSource

    init {
        val iChatRouteService =
            RouterHolder.getInstance().build("/chat/route").navigation() as IChatRouteService
        getViewModelScope().launch(Dispatchers.Main.immediate) {
            iChatRouteService.sessionUnreadLiveData.asFlow().collectSafely { chatUnread ->
                val routesCopy = dataSource.value?.toMutableList() ?: return@collectSafely
                val chatBadgeState = chatUnread > 0
                val chatMenuIndex = routesCopy.indexOfFirst {
                    it is RoomMenuEntry && it.menuItem == RoomMenuItem.my_message
                }
                (routesCopy.getOrNull(chatMenuIndex) as? RoomMenuEntry)?.let {
                    val chatMenuItem =
                        RoomMenuItem.my_message.createItem(it.isChecked(), it.isBadge(), chatBadgeState)
                    routesCopy[chatMenuIndex] = chatMenuItem
                    dataSource.postValue(routesCopy)
                }
            }
        }
    }

    fun reqDatas(lockRoomVM: LantaRenLockRoomPluginViewModel, audioRoomData: LantaRenData?) {
        val roomType = audioRoomData?.type
        val eid = LantaRenSeatServer.roomId.orEmpty()
        getViewModelScope().launch(
            Dispatchers.IO,
            block = ReqDatasCoroutine(roomType, this, audioRoomData, eid, lockRoomVM)
        )
    }

    fun loadAnchorRoutes(anchorId: String?) {
        getViewModelScope().launch(Dispatchers.IO, block = ReqSportsMeetCoroutine(anchorId))
    }


}
