/*
 * Keeps the room's mic lineup queue and exposes it as LiveData, along with whether queueing is
 * enabled, the queue size and whether the local user is queued. reqDatas fills the queue from a
 * list request. Bus notifications then add, update or remove users, or close or enable the room
 * queue. The listener registered on lineUpQueue republishes the list and size and recomputes the
 * local user's presence. Seating the local user drops them from the queue, while a block change or
 * refreshOnMicState sends a leave request if needed and clears the list.
 */
package com.sysavik.module_av.lantaren.mini

import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import com.sysavik.lib_common.http.ext.toBody
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.util.ObservableArrayList
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.ILantaRenQueueUpNotify
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.QueueUpResource
import com.sysavik.lib_showme.service.liveroom.LiveRoomService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.LineupMicJoinReq
import com.sysavik.module_av.lantaren.http.data.LineupMicLeaveReq
import com.sysavik.module_av.lantaren.http.data.LineupMicLeaveResp
import com.sysavik.module_av.lantaren.http.data.LineupMicListReq
import com.sysavik.module_av.lantaren.http.data.LineupMicListResp
import com.sysavik.showme.av.R
import app.av.lineup.LineupMicAdapter.UiDate
import ui.toast.ToastUtils2
import vf.LineupMapper
import net.telrira.lib.mainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 排麦
 */
object RoomLineUpMicServer : ILantaRenQueueUpNotify, MiniRoomListener {
    /**
     * Backing list for queueLiveData, which is seeded with it, so observers start from this list.
     */
    private val lineUpQueue = ObservableArrayList<UiDate>()
    private val queueLiveData = SafeLiveData<List<UiDate>>(value = lineUpQueue)
    val queueData: LiveData<List<UiDate>> get() = queueLiveData
    @Volatile
    private var queueEnabled: Boolean = false
    private val queueEnabledLiveData = SafeLiveData<Boolean>()
    val queueEnabledData: LiveData<Boolean> get() = queueEnabledLiveData
    private val queueSizeLiveData = SafeLiveData(value = 0)
    val queueSizeData: LiveData<Int> get() = queueSizeLiveData

    @Volatile
    private var autoJoinOnMic: Boolean = false
    private val onMicLiveData = SafeLiveData<Boolean>()
    val onMicData: LiveData<Boolean> get() = onMicLiveData
    init {
        BusRegistry.register(this)
        // Observed for the object's whole lifetime; a true seated state removes the local user
        // from the queue.
        LantaRenSeatServer.seatedStateView.observeForever { enabled ->
            removeSelfWhenEnabled(enabled)
        }

        // For example, a queue holding another user and me posts size 2 and onMic true; after my
        // entry is removed it posts size 1 and false.
        lineUpQueue.listenerChanged.add {
            queueSizeLiveData.postValue(it.size)
            queueLiveData.postValue(it)
            val selfExists = it.any { r -> r.userId == UserProfileCache.getInstance().uid }
            if (selfExists) {
                autoJoinOnMic = true
                onMicLiveData.postValue(true)// 我已上麦
            } else {
                autoJoinOnMic = false
                onMicLiveData.postValue(false)// 我已下麦
            }

        }
    }
    private fun removeSelfWhenEnabled(enabled: Boolean?) {
        if(enabled == true){
            lineUpQueue.removeAll {
                it.userId == UserProfileCache.getInstance().uid
            }
        }
    }

    @UiThread
    private fun leaveAndClearQueue() {
        val show = LiveRoomService.getInstance().currentLiveShow
        // A leave is only requested when a show is current and the user is queued, using the show
        // owner's userId as the room id; the local list is cleared either way.
        if(show != null && autoJoinOnMic) {
            reqLineUpOrDownMic(show.user?.userId, UserProfileCache.getInstance().uid, false)
        }
        lineUpQueue.clear()
    }

    private fun setQueueEnabled(value: Boolean) {
        queueEnabled = value
        queueEnabledLiveData.postValue(value)
        // Also writes the flag into the current show's audioRoomData, so later reads of that
        // entity agree.
        LiveRoomService.getInstance().currentLiveShow?.audioRoomData?.queueEnabled = value
    }

    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onLiveShowBlockChanged(ls: LiveShowEntity, isBlock: Boolean) {
        // The subscription runs on the posting thread, so the clear goes through sureCallInUI;
        // isBlock is not consulted, so both block and unblock clear the queue.
        runBlocking {
            sureCallInUI {
                leaveAndClearQueue()
            }
        }
    }

    fun updateFromRoom(entity: LiveShowEntity) {
        // Missing audioRoomData counts as disabled with size 0; the next listener post replaces
        // this size with the list's own count.
        val enabled = entity.audioRoomData?.queueEnabled == true
        setQueueEnabled(enabled)
        queueSizeLiveData.postValue(entity.audioRoomData?.queueSize ?: 0)
    }


    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onLantaRenQueueUpNotify(info: QueueUpResource) {
        when (info.operation) {
            // Operations are matched by enum name; any other string is ignored.
            QueueUpResource.OperationType.RoomCloseQueue.name -> {
                lineUpQueue.clear()
                setQueueEnabled(false)
            }

            QueueUpResource.OperationType.RoomEnableQueue.name -> {
                setQueueEnabled(true)
            }

            QueueUpResource.OperationType.UserExitQueue.name -> {
                lineUpQueue.removeAll { it.userId == info.userId }
            }

            QueueUpResource.OperationType.UserJoinQueue.name -> {
                info.userInfo?.let { user ->
                    val exists = lineUpQueue.find { it.userId == user.userId }
                    if (exists != null) {
                        // An in-place update adds or removes nothing, so the list is posted
                        // directly to push the edit to observers.
                        LineupMapper.update(user, exists)
                        queueLiveData.postValue(lineUpQueue)
                    } else {
                        lineUpQueue.add(LineupMapper.fromUserInfo(user))
                    }
                }
            }
        }
    }

    /**
     * 已上麦，需要退麦
     */
    fun refreshOnMicState() {
        // In mini mode the queue and the user's place in it are kept.
        if (RoomMiniServer.getInstance().isMiniMode()) {
            return
        }
        leaveAndClearQueue()
    }
    fun reqDatas(anchorId:String?) {
        // Fetched on IO; a null response or null records leaves the current queue as it is, and
        // the replacement runs as clear then addAll through sureCallInUI.
        mainScope.launch(Dispatchers.IO) {
            val rsp = LantaRenApi.getApi()
                .reqLineupMicList(LineupMicListReq(anchorId))
                .toBody() as LineupMicListResp?
            val records = rsp?.data?.records
            if (records != null) {
                val uiList = ArrayList<UiDate>()
                records.forEach { t -> uiList.add(LineupMapper.fromListItem(t)) }
                sureCallInUI {
                    lineUpQueue.clear()
                    lineUpQueue.addAll(uiList)
                }
            }
        }
    }

    fun reqLineUpOrDownMic(roomId:String?, userId: String, upOrDown:Boolean) {
        // Refuses only the local user's own join while seated, with a toast and no request; leaves
        // and other users' joins are sent.
        if (upOrDown && userId == UserProfileCache.getInstance().uid && LantaRenSeatServer.isSeated()) {
            ToastUtils2.showResource(R.string.lantaren_room_already_on_mic)
            return
        }
        mainScope.launch(Dispatchers.IO) {
            // The local queue is not changed here; it changes through bus notifications or
            // reqDatas.
            if (!upOrDown) {
                val  resp = LantaRenApi.getApi()
                    .reqLineupMicLeave(LineupMicLeaveReq(roomId,userId))
                    .toBody() as LineupMicLeaveResp?
            }else{
                val resp = LantaRenApi.getApi()
                    .reqLineupJoin(LineupMicJoinReq(roomId,userId))
                    .toBody() as com.sysavik.module_av.lantaren.http.data.LineupMicJoinResp?
            }
        }

    }


}
