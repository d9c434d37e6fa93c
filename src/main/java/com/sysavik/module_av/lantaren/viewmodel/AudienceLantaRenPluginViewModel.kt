/*
 * Holds the audience-side state of a room with eight seats: the current user's admin level, the
 * host id, per-seat occupancy, lock and mute flags, speaking state and a cached coin count per
 * user. Seat data arrives from full seat lists, single-seat updates, coin updates and volume
 * callbacks. Each of these changes the shared seatList objects in place, then updateSeatState
 * publishes the list through LiveData and a refresh flow and tells RoomModeController when the
 * user's seated status flips. Admin level comes from a role query in onLiveShowEntity and from
 * role notifications. BusRegistry registration in init is undone in onCloseComplete.
 */
package com.sysavik.module_av.lantaren.viewmodel

import android.util.LruCache
import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import com.tencent.trtc.TRTCCloudDef
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.RoomAdminRolesRes
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.common.kt.setValueIfChanged
import com.sysavik.lib_common.util.flow.MutableVerStateFlow
import com.sysavik.lib_common.util.flow.VerStateFlow
import com.sysavik.lib_common.util.flow.neverEqualSentinel
import com.sysavik.lib_common.lantaren.bean.CountUserDTO
import com.sysavik.lib_common.lantaren.bean.SeatRespData
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.RoleAdmittedNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.RoleRemovedNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.lantaren.http.LantaRenApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope
import listener.RoomNotificationListener
import room.RoomModeController
import audio.VolumeListener
import seat.model.SeatUser
import user.mapping.toChatUser
import user.mapping.toChatUserFromSeat
import app.log.ensureMainThread

class AudienceLantaRenPluginViewModel : ObservableViewModel(), VolumeListener,
    RoomNotificationListener {

    companion object {
        private const val TAG = "AudienceLantaRenPluginViewModel"
    }

    /**
     * 是否允许语音
     */
    var isAudioEnabled = false
        set(value) {
            field = value
            // Every assignment is forwarded to RoomModeController, including one that repeats the
            // current value.
            RoomModeController.setMicEnabled(value)
        }

    /**
     *  0 - 普通用户
     *  1 - 普通管理员
     *  2 - 高级管理员
     *  3 - 直播间主人
     */
    @Volatile
    var adminLevel = 0
        private set

    /**
     * 房主 userId
     */
    var hostUserId: String? = null
        private set


    val isAdmin: Boolean
        get() {
            // Any level from 1 to 3 counts, so the owner level 3 is also an admin.
            return adminLevel > 0
        }

    val isHost: Boolean
        get() {
            // A null or empty host id never matches, even when the local uid is also empty.
            val hostUserId = hostUserId ?: return false
            if (hostUserId.isEmpty()) {
                return false
            }
            return hostUserId == UserProfileCache.getInstance().uid
        }

    @get:UiThread
    val isSeated: Boolean
        get() {
            return findMySeatIndex() >= 0
        }

    @get:UiThread
    val isFirstSeat: Boolean
        get() {
            return findMySeatIndex() == 0
        }

    /**
     * The seated status last reported to RoomModeController, so onSeated and onUnseated fire only
     * on a change rather than on every update.
     */
    private var lastSeated = false

    /**
     * Eight SeatUser objects are created once and mutated in place; updateAllSeat rejects any list
     * whose size is not 8, so indices 0 to 7 always refer to these objects.
     */
    private val seatList = List(8) { SeatUser() }

    /**
     * 当前座位列表
     */
    val seats: List<SeatUser>
        get() {
            ensureMainThread("must call in mainThread")
            // Returns the live list, so callers see later in-place changes to its seats.
            return seatList
        }

    /**
     * canSpeak requires this to be true; updateSeatState forces it to false when the user stays
     * seated on a muted seat.
     */
    val micAllowedLiveData = SafeLiveData(false)

    private val seatedFlag = SafeLiveData(false)
    val seatedLiveData: LiveData<Boolean>
        get() = seatedFlag


    /**
     * The same list instance is posted on every update, so observers receive the already-mutated
     * seat objects.
     */
    private val seatsLiveData = SafeLiveData<List<SeatUser>>()
    val seatsObservable: LiveData<List<SeatUser>>
        get() = seatsLiveData

    /**
     * A neverEqualSentinel is emitted after each seat update and after any change in speaking
     * state, to signal observers to refresh.
     */
    private val refreshFlow = MutableVerStateFlow<Any?>(null)
    val refreshFlowReadOnly: VerStateFlow<Any?>
        get() = refreshFlow

    /**
     * 缓存用户金币数目
     * key是userId，value是金币数目
     */
    private val eleCoinCache = LruCache<String, Int>(20)

    init {
        BusRegistry.register(this)
    }

    @UiThread
    fun isSeatTalking(seatIndex: Int): Boolean {
        ensureMainThread("must call in mainThread")
        // An out-of-range index, including the -1 that findMySeatIndex returns when unseated,
        // yields false through getOrNull.
        return seats.getOrNull(seatIndex)?.seatCounterActive == true
    }

    @UiThread
    fun isSeatLocked(seatIndex: Int): Boolean {
        ensureMainThread("must call in mainThread")
        return seats.getOrNull(seatIndex)?.locked == true
    }

    @UiThread
    fun isSeatMuted(seatIndex: Int): Boolean {
        ensureMainThread("must call in mainThread")
        return seats.getOrNull(seatIndex)?.forbidden == true
    }

    /**
     * 转换为 JSON 格式字符串
     */
    @UiThread
    fun seatsToJson(): String {
        // With eight seats the limit of 1000 never truncates the output.
        ensureMainThread("must call in mainThread")
        // Produces an object keyed by seat index, e.g. {"0":[seat],"1":[seat],...}. Indices come
        // from indexOf, so two equal SeatUser values would share the first index.
        return seats.joinToString(",", "{", "}", limit = 1000) { seat ->
            "\"${seats.indexOf(seat)}\":[${seat}]"
        }
    }

    @UiThread
    fun findMySeatIndex(): Int {
        ensureMainThread("must call in mainThread")
        // Returns -1 when the local uid is on no seat.
        return seatList.indexOfFirst {
            it.userId == UserProfileCache.getInstance().uid
        }
    }

    fun onLiveShowEntity(liveShowEntity: LiveShowEntity) {
        // hostUserId is set at once; adminLevel keeps its previous value until the IO request
        // completes.
        hostUserId = liveShowEntity.user?.userId
        getViewModelScope().launch(Dispatchers.IO) {
            val service = LantaRenApi.getApi()
            // With no host id an empty string is queried.
            val response = service.queryRoomAdminRoles(hostUserId ?: "")
            val roles: RoomAdminRolesRes? = response.parseResponse()
            if (roles != null) {
                // The highest role wins: items containing both Normal_Admin and Owner give 3.
                adminLevel = when {
                    roles.items.contains("Owner") -> 3
                    roles.items.contains("Senior_Admin") -> 2
                    roles.items.contains("Normal_Admin") -> 1
                    else -> 0
                }
            } else {
                // A response that fails to parse drops the level to 0.
                adminLevel = 0
            }
        }
    }

    /**
     * 更新房间内所有麦位
     */
    @UiThread
    fun updateAllSeat(datas: List<SeatRespData>) {
        ensureMainThread("must call in mainThread")
        val size = datas.size
        // Any other size is logged and ignored, leaving every seat unchanged.
        if (size != 8) {
            Logger.d(TAG, "[updateAllSeat] error")
            return
        }

        datas.forEachIndexed { index, data ->
            val seat = data.toChatUserFromSeat(seatList[index])
            // When the seat's userId is in eleCoinCache the cached count replaces the score, so
            // coins survive a full seat refresh.
            seat.userId
                ?.let { eleCoinCache.get(it) }
                ?.also { seat.score = it }
        }

        updateSeatState()
    }

    @UiThread
    fun updateEleCoins(audioOn: Boolean, eleCoinsInfo: List<CountUserDTO>?) {
        ensureMainThread("must call in mainThread")
        eleCoinsInfo?.forEach {
            val userId = it.userId
            val eleCoin = it.eleCoin
            // Entries with a null userId or a null eleCoin are not cached.
            if (userId != null) {
                if (eleCoin != null) {
                    eleCoinCache.put(userId, eleCoin)
                }
            }
        }
        var dataChanged = false
        seatList.forEach {
            val foundEleInfo = eleCoinsInfo?.find { eleCoinDTO ->
                eleCoinDTO.userId == it.userId
            }
            // A matching entry overwrites the score, with a null coin count giving 0, and marks
            // the data as changed.
            foundEleInfo?.let { coinInfo ->
                dataChanged = true
                it.score = coinInfo.eleCoin ?: 0
            }
            // Set on every seat whether or not it matched; a change to this flag alone does not
            // publish an update.
            it.seatCounterActive = audioOn
        }
        if (dataChanged) {
            updateSeatState()
        }
    }

    /**
     * 更新用户在某个麦位的信息
     */
    @UiThread
    fun updateSeatUser(seatIndex: Int, user: SimpleUserEntity?) {
        ensureMainThread("must call in mainThread")
        if (user != null) {
            var oldSeat: SeatUser? = null
            // A user moving seats carries their coin count to the new seat and their old seat is
            // cleared; a user re-applied to the same seat keeps it. A user new to the seats starts
            // at 0 coins.
            val oldSeatIndex = seatList.indexOfFirst { seat -> seat.userId == user.userId }
            // For example, a user re-applied to seat 2 keeps seat 2's score, while a user moving
            // from seat 5 to seat 2 takes seat 5's score below.
            val keptScore = if (oldSeatIndex == seatIndex) seatList[seatIndex].score else 0
            if (oldSeatIndex != -1 && oldSeatIndex != seatIndex) {
                oldSeat = seatList[oldSeatIndex]
            }
            val seat = user.toChatUser(seatList[seatIndex])
            seat.score = oldSeat?.score ?: keptScore
            // Must run after the score copy above, otherwise the moved user's coins would be lost.
            oldSeat?.reset()
        } else {
            // A null user empties the seat; seatIndex must lie in 0 to 7 in either branch.
            seatList[seatIndex].reset()
        }
        updateSeatState()
    }

    @UiThread
    fun findSeatIndexByUser(userID: String): Int {
        ensureMainThread("must call in mainThread")
        return seatList.indexOfFirst {
            it.userId == userID
        }
    }

    /**
     * 音量回调
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onVolumeUpdate(volumeInfoList: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
        var dataChanged = false
        seatList.forEach { seat ->
            val volumeSpeaking: Boolean
            if (volumeInfoList != null) {
                val volumeInfo = volumeInfoList.find {
                    // An entry without a userId is taken to be the local user.
                    val uid = it.userId ?: UserProfileCache.getInstance().uid
                    return@find uid == seat.userId
                }
                if (volumeInfo != null) {
                    volumeSpeaking = volumeInfo.volume > 0
                    if (seat.speaking != volumeSpeaking) {
                        seat.speaking = volumeSpeaking
                        dataChanged = true
                    }
                    // A matched seat skips the reset below and moves on to the next seat.
                    return@forEach
                }
            }
            // Seats missing from the list, or every seat when the list is null, stop speaking.
            volumeSpeaking = false
            if (!volumeSpeaking && seat.speaking) {
                seat.speaking = false
                dataChanged = true
            }
        }

        // Only the refresh flow is signalled here; seatsLiveData is not posted for speaking
        // changes.
        if (dataChanged) {
            getViewModelScope().launch(Dispatchers.Main.immediate) {
                refreshFlow.emit(neverEqualSentinel)
            }
        }
    }

    /**
     * IM通道角色变更通知
     */
    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onNotificationEvent(message: AbstractNotificationEvent<*, *, *>) {
        // The casts below rely on each subtype arriving with its matching event class.
        if (message.groupType == PushNotificationGroupType.RoomInteraction && message.subType is RoomInteractionNotificationSubType) {
            if (message.subType == RoomInteractionNotificationSubType.Admitted_Role) {
                val event = message as RoleAdmittedNotificationEvent
                val userId = UserProfileCache.getInstance().uid
                // Notifications are ignored when the local uid is empty or when they concern
                // another user.
                if (!userId.isNullOrEmpty()) {
                    if (event.user?.userId == userId) {
                        val roleString = event.resource.role
                        if (!roleString.isNullOrEmpty()) {
                            // An unrecognised role string maps to 0, while an empty one leaves the
                            // level unchanged.
                            adminLevel = when (roleString) {
                                "Owner" -> 3
                                "Senior_Admin" -> 2
                                "Normal_Admin" -> 1
                                else -> 0
                            }
                        }
                    }
                }
            } else if (message.subType == RoomInteractionNotificationSubType.Removed_Role) {
                val event = message as RoleRemovedNotificationEvent
                val userId = UserProfileCache.getInstance().uid
                if (!userId.isNullOrEmpty()) {
                    if (event.user?.userId == userId) {
                        val roleString = event.resource.role
                        if (!roleString.isNullOrEmpty()) {
                            // Any non-empty removed role drops the level to 0, whichever role was
                            // removed.
                            adminLevel = 0
                        }
                    }
                }
            }
        }
    }

    @UiThread
    fun canSpeakNow(): Boolean {
        ensureMainThread("must call in mainThread")
        val seatIndex = findMySeatIndex()
        val seat = seats.getOrNull(seatIndex)
        // For example, a plain user on a locked seat cannot speak while a host or admin on it can;
        // a muted seat blocks everyone, and so does being unseated.
        return seatIndex >= 0
                && (seat != null && !seat.forbidden)
                && (isHost || isAdmin || !seat.locked)
    }

    @UiThread
    fun canSpeak(): Boolean {
        return micAllowedLiveData.value == true && canSpeakNow()
    }

    /**
     * 清空所有麦位
     */
    @UiThread
    fun clearAllSeats() {
        ensureMainThread("must call in mainThread")
        Logger.d(TAG, "[clearAllSeat]")
        seatList.forEach {
            it.reset()
        }
        updateSeatState()
    }

    /**
     * 重置数据
     */
    fun reset() {
        // Clears host, level and seats, but leaves eleCoinCache and micAllowedLiveData as they
        // were.
        hostUserId = null
        adminLevel = 0
        clearAllSeats()
    }

    private fun updateSeatState() {
        // seatedFlag changes only when the value differs, while the seat list is posted
        // asynchronously on every call.
        seatedFlag.setValueIfChanged(isSeated)
        seatsLiveData.postValue(seatList)

        val currentSeated = isSeated
        // Entering a seat calls onSeated and leaving calls onUnseated; the mute check runs only
        // when the seated status has not changed.
        if (currentSeated != lastSeated) {
            lastSeated = currentSeated
            if (currentSeated) {
                RoomModeController.onSeated()
            } else {
                RoomModeController.onUnseated()
            }
        } else if (currentSeated && isSeatMuted(findMySeatIndex())) {
            // Staying seated on a muted seat turns the mic flag off and stops recording on every
            // update.
            micAllowedLiveData.setValue(false)
            RoomModeController.stopRecording()
        }

        getViewModelScope().launch(Dispatchers.Main.immediate) {
            refreshFlow.emit(neverEqualSentinel)
        }
    }

    override fun onCloseComplete() {
        // Pairs with the registration in init.
        BusRegistry.unregister(this)
    }

}
