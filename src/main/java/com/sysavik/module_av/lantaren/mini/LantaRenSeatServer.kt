/*
 * Keeps the eight seats of a voice room in one process-wide singleton, together with the local
 * user's admin level and the bound owner id. Input comes from bus events (full seat lists, seat
 * tips, role changes, volume reports, block changes) and from local calls such as requestSpeak,
 * leaveSeat and setSeatUser. Every seat change ends in refreshSeatState, which publishes the
 * LiveData views and tells RoomModeController when the local user gains or loses a seat. Server
 * calls run on IO inside small function-object coroutine classes. Role results and seat lists are
 * only applied while roomId still matches, so bindRoom must run first.
 */
package com.sysavik.module_av.lantaren.mini

import android.Manifest
import android.content.pm.PackageManager
import android.util.LruCache
import android.view.Gravity
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.tencent.trtc.TRTCCloudDef
import com.sysavik.lib_common.aop.permission.PermissionUtil
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.coroutine.SingleCoroutineTask
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.AudioRecordPlayService
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.common.kt.setValueIfChanged
import com.sysavik.lib_common.util.flow.MutableVerStateFlow
import com.sysavik.lib_common.util.flow.VerStateFlow
import com.sysavik.lib_common.util.kt.getOrNull
import com.sysavik.lib_common.util.kt.putIfNotNull
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.dialog.LantaRenMessageBox
import com.sysavik.lib_common.lantaren.bean.CountUserDTO
import com.sysavik.lib_common.lantaren.bean.SeatRespData
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.RoleAdmittedNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.RoleRemovedNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.ILantaRenAllSeatsNotify
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.ILantaRenSeatTipNotify
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.LantaRenSeatTipNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.showme.av.R
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.http.ext.parseBodyWithCallback
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.lib_common.util.sureNoCallInUI
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.SeatDownReq
import com.sysavik.module_av.lantaren.http.data.SeatDownRespData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.telrira.lib.mainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.telrira.lib.getMainScope
import app.log.ensureMainThread
import seat.model.SeatUser
import ui.toast.ToastUtils2
import user.mapping.toChatUser
import user.mapping.toChatUserFromSeat
import room.RoomModeController
import audio.VolumeListener
import log.Logger
import activity.ActivityStack
import listener.RoomNotificationListener

object LantaRenSeatServer:VolumeListener,RoomNotificationListener,ILantaRenAllSeatsNotify,ILantaRenSeatTipNotify,BaseDialogFragment.DismissListener,AudioRecordPlayService.RecordStateListener,MiniRoomListener {

    //麦位管理员权限
    @Volatile
    var roleLevel = 0
        /**
         * Levels used in this file are 0 for none, 1 for Normal_Admin, 2 for Senior_Admin and 3
         * for Owner; hasAdminRole treats any value above zero as admin.
         */
        internal set

    //房主用户id
    @Volatile
    var roomId: String? = null
        /**
         * Set by bindRoom to the owner's user id; onLantaRenAllSeatsNotify and the role query both
         * compare against it, and ExitRoomCoroutine resets it to null.
         */
        internal set

    //麦位数组
    val seats = ArrayList<SeatUser>(8)

    /**
     * 上次刷新时本端是否在麦位上
     *
     * 初始置false
     * */
    private var lastSeated = false

    /**
     * The setter forwards every assignment to RoomModeController, even when the value is
     * unchanged.
     */
    var micEnabled = false
        set(value) {
            field = value
            RoomModeController.setMicEnabled(value)
        }

    /**
     * 说话请求
     */
    val speakRequest = SafeLiveData(false)

    /**
     * 是否已经上麦
     */
    private val seatedState = SafeLiveData(false)
    /**
     * seatedState only emits when the value actually changes, because refreshSeatState writes it
     * through setValueIfChanged.
     */
    val seatedStateView: LiveData<Boolean> get() = seatedState
    /**
     * Each refresh posts the seats ArrayList itself, not a new list built for the observer.
     */
    private val seatsLive = SafeLiveData<List<SeatUser>>()
    val seatsView: LiveData<List<SeatUser>> get() = seatsLive

    /**
     * 事件流
     */
    internal val mutableEventFlow =  MutableVerStateFlow<Any?>(null)
    /**
     * Read-only view of mutableEventFlow; writes go through the internal mutable flow.
     */
    val eventFlow:VerStateFlow<Any?> get() = mutableEventFlow

    /**
     * cache for the accumulated coin of seats
     */
    private var eleCoinCache = LruCache<String,Int?>(20)


    /**
     * Wraps the main scope; bindRoom runs the admin-role query through it.
     */
    private val coroutineScope = SingleCoroutineTask(getMainScope())

    /**
     * Pre-fills exactly eight empty slots, so indexes 0..7 always exist and updateAllSeats can
     * write by position.
     */
    init {
        for(i in 0 until 8) {
            val sju = SeatUser()
            seats.add(sju)
        }
        //麦位全部初始化为空
        BusRegistry.register(this)
    }


    /**
     * Central publish step after any seat mutation. It updates seatedState synchronously and
     * seatsLive via postValue. It calls onSeated or onUnseated only when the seated result differs
     * from lastSeated. When seated is unchanged and the local seat is muted, it clears the speak
     * request and stops recording. Example: the local user takes seat 3, so seated is true and
     * lastSeated is false, and onSeated fires. A later refresh with seat 3 forbidden finds no flip
     * and takes the mute branch.
     */
    private fun refreshSeatState() {
        // update seated state
        seatedState.setValueIfChanged(isSeated())
        seatsLive.postValue(seats)

        //判断是否已经如麦了，如果之前未如麦
        val seated = isSeated()
        // lastSeated starts false, so the first refresh that finds the user on a seat always
        // triggers onSeated.
        if(seated != lastSeated) {
            lastSeated = seated
            if(seated) {
                RoomModeController.onSeated()
            } else {
                RoomModeController.onUnseated()
            }
        } else if(seated && isSeatMuted(findMySeatIndex())){
            // 如果如麦信息中说自己处于被禁言状态
            speakRequest.value=false
            RoomModeController.stopRecording()
        }
        // Dispatchers.Main.immediate runs the block at once when already on the main thread,
        // instead of queuing it.
        getMainScope().launch(Dispatchers.Main.immediate, block = OnUpdateSeatDataCoroutine())
    }

    /**
     * Checks RECORD_AUDIO against the application context, so it needs no activity.
     */
    private fun hasRecordPermission() =
        ContextCompat.checkSelfPermission(AppContext.application, Manifest.permission.RECORD_AUDIO)==PackageManager.PERMISSION_GRANTED


    /**
     * 获取房间全部麦位信息
     * 用来显示基本信息
     * @return seatList
     */
    @UiThread
    fun describeSeats(): String {
        // The limit of 1000 exceeds the eight slots, so no entry is truncated. The output has the
        // form {"0":[seat],"1":[seat],...}.
        ensureMainThread("must call in mainThread")
        return getSeats().joinToString(",", "{", "}", 1000, transform = SeatIndexFormatter)
    }


    /**
     * 找到自己所在的麦位号
     *
     * @return index
     */
    @UiThread
    fun findMySeatIndex(): Int {
        // Linear scan that returns the first slot whose userId equals the cached uid, or -1 if
        // none matches. isSeated, canOpenMic and leaveSeat all rely on this value.
        ensureMainThread("must call in mainThread")
        seats.forEachIndexed { i, seatUser ->
            if (seatUser.userId == UserProfileCache.getInstance().uid) {
                return i
            }
        }
        return -1
    }

    /**
     * 找到指定用户所在的麦位号
     *
     * @return index
     */
    @UiThread
    fun findSeatIndexByUserId(userID: String): Int {
        // Same scan as findMySeatIndex, but for an arbitrary user; returns -1 when the user holds
        // no seat.
        ensureMainThread("must call in mainThread")
        seats.forEachIndexed { i, seatUser ->
            if (seatUser.userId == userID) {
                return i
            }
        }
        return -1
    }


    /**
     * 清理本地状态,但是不取消进房间，等同于退出房间
     *
     */
    fun clearLocalState() {
        // While the mini window is active, the seats, roomId and roleLevel are kept so the
        // floating room stays usable.
        if (RoomMiniServer.getInstance().isMiniMode) {
            return
        }
        roomId = null
        roleLevel = 0
        clearAllSeats()
    }



    /**
     * 麦位管理员权限
     */
    fun hasAdminRole()=(roleLevel > 0)


    // 是否是房主
    fun isHostSelf()=(!roomId.isNullOrEmpty() && roomId == UserProfileCache.getInstance().uid)

    /**
     * 是否为首麦
     */
    @UiThread
    fun isOnFirstSeat() = findMySeatIndex() == 0

    /**
     * 释放麦
     */
    fun releaseMic() {
        // Stops speaking but keeps the seat; leaveSeat is the call that gives the seat up.
        speakRequest.setValue(false)
        RoomModeController.stopRecording()
    }

    /**
     * 改变说话状态
     */
    fun requestSpeak(activity:FragmentActivity) {
        // The checks run in a set order. Not seated returns silently. A muted seat shows a toast.
        // A forbidden or locked seat fails canOpenMic silently. Only then is speakRequest set.
        val mySeatIndex = findMySeatIndex()
        if(mySeatIndex< 0) {
            return
        }

        // 判断当前seat是否被管理员禁言了
        val seatMuted = isSeatMuted(mySeatIndex)
        if(seatMuted) {
            val muteSeatTip: String = AppContext.applicationContext.getResources().getString(R.string.lantaren_upmic_mute_seat);
            ToastUtils2.showWithGravityFlagged(muteSeatTip, Gravity.CENTER, true)
            return
        }

        // canOpenMic also rejects forbidden seats, but those were already caught by the mute check
        // above with a toast.
        if(!canOpenMic()) {
            return
        }

        //设置说话请求
        speakRequest.setValue(true)

        //开启采集麦克风 支持动态
        openMicWithPermission(activity)
    }



    /**
     *   下麦
     * exitRoom：true直接下麦退出，不需要关心结果，false, 等待下线麦位的结果
     */
    @UiThread
    fun leaveSeat(exitRoom: Boolean = false) {
        // Local state is cleared before the server answers. onUnseated is called directly, and
        // setSeatUser(mySeat, null) then runs refreshSeatState, which also sees seated flip from
        // true to false.
        ensureMainThread("must call in mainthread")
        val mySeat = findMySeatIndex()
        if(mySeat<0) {
            return
        }

        RoomModeController.onUnseated()

        setSeatUser(mySeat, null)
        // The uid is read on the main thread before the IO coroutine starts, so the request is
        // tied to this user.
        val userId: String = UserProfileCache.getInstance().uid
        if(exitRoom)
            // exitRoom = true fires the down-mic request and ignores the result; otherwise
            // DownMicResultCoroutine checks the response code and toasts any error message.
            getMainScope().launch(Dispatchers.IO, block = DownMicCoroutine(userId))
        else {
            getMainScope().launch(Dispatchers.IO, block = DownMicResultCoroutine(userId))
        }
    }


    /**
     * 绑定房间
     */

    fun bindRoom(entity: LiveShowEntity) {
        // roomId must be set before the task starts, because QueryRoomAdminRolesCoroutine captures
        // it as lastOwnerId.
        roomId = entity.user?.userId
        coroutineScope.runTask(Dispatchers.IO, QueryRoomAdminRolesCoroutine())
    }


    /**
     * 退出房间
     * 1.下麦
     * 2.清理麦位所有的数据
     */

    fun exitRoom() {
        // Skipped in mini mode so the floating window keeps its seat. Otherwise it leaves the seat
        // without waiting for the result, then empties every slot.
        if(RoomMiniServer.getInstance().isMiniMode) {
            // 如果小窗已经在显示，则不用清理
            return
        }
        leaveSeat(true)
        clearAllSeats()
    }




    fun openMicWithPermission(activity:FragmentActivity) {
        // The RECORD_AUDIO request is handled by PermissionCallback2. speakRequest is already true
        // at this point when reached from requestSpeak.
        Logger.d("RoomSeatServer","[openMic]");
        //申请录音权限
        PermissionUtil.getInstance(activity).request(Manifest.permission.RECORD_AUDIO).execute(PermissionCallback2())
    }

    /**
     * 开始录音
     * */
    fun startRecordingIfAllowed() {
        // Recording starts only if permission is granted and isSpeakingAllowed holds, meaning
        // speakRequest is true and canOpenMic passes.
        if(hasRecordPermission() && isSpeakingAllowed()) {
            RoomModeController.startRecording()
        }
    }



    /**
     * 更新所有麦位
     *
     * @param datas seat list
     */
    @UiThread
    fun updateAllSeats(datas:List<SeatRespData>) {
        // A list of any size other than 8 is logged and dropped whole, so no slot is partly
        // updated.
        ensureMainThread("must call in mainThread")
        if(datas.size != 8) {
            Logger.d("RoomSeatServer","[updateAllSeat] error");
            return
        }
        // Each DTO is mapped with its existing slot object passed in. The coin cached by
        // updateSeatActivity then overrides the score, so a seat list from the server does not
        // lose known coin totals.
        datas.forEachIndexed{ index, seatUserDTO ->
            val seat = seatUserDTO.toChatUserFromSeat(seats[index])
            val eleCoin = eleCoinCache.getOrNull(seat.userId)
            if(eleCoin!=null) {
                seat.score = eleCoin
            }
        }
        refreshSeatState()
    }

    /**
     * 更新麦位活跃状态
     *
     * @param active 是否活跃
     * @param counts 麦位弹幕数据
     */
    @UiThread
    fun updateSeatActivity(active:Boolean, counts : List<CountUserDTO>?) {
        // Coins are cached first, so users seated later by updateAllSeats can still get their
        // score. seatCounterActive is written on every seat, but refreshSeatState runs only if
        // some seated user has a count. Example: counts [{u1, eleCoin 5}] with u1 on seat 2 sets
        // seat 2's score to 5 and refreshes. Passing only a new active flag with no matching
        // counts publishes nothing.
        ensureMainThread("must call in mainThread")
        counts?.forEach{ eleCoinCache.putIfNotNull(it.userId,it.eleCoin)}
        var seatChanged = false
        seats.forEach {
            val eleCoin = counts?.find { eleCoinDTO -> eleCoinDTO.userId == it.userId }
            seatChanged = seatChanged or (eleCoin!=null)
            if (eleCoin != null) {
                // A matching entry with a null eleCoin sets the score to 0.
                it.score = eleCoin.eleCoin ?: 0
            }
            it.seatCounterActive = active
        }
        if (seatChanged) {
            refreshSeatState()
        }
    }

    /**
     * Sets seat user.
     *
     * @param index seat index
     * @param user user entity
     */
    @UiThread
    fun setSeatUser(index:Int, user:SimpleUserEntity?) {
        // For a non-null user, a seat change is detected by finding the same userId on a different
        // index. Example: a user with score 40 moves from seat 2 to seat 5; seat 5 gets score 40
        // and seat 2 is reset. A new user, or one already on this index, gets score 0. A null user
        // just resets the slot.
        ensureMainThread("must call in mainThread")
        if (user != null) {
            // oldSeatUser is null when the user held no seat or already sat on this index, so
            // nothing else is reset.
            var oldSeatUser= seats.withIndex().find { it.value.userId == user.userId }?.let {
                if (it.index!= index) seats[it.index] else null
            }
            val seatUser = user.toChatUser(seats[index])
            // 如果新麦位坐了人并且是人换麦请求，则把原麦位分数赋值给新麦位
            seatUser.score = oldSeatUser?.score?: 0
            oldSeatUser?.reset()
        }
        else {
            seats[index].reset()
        }
        refreshSeatState()
    }



    @UiThread
    fun clearAllSeats() {
         // Resets every slot in place without replacing the objects, then publishes once.
         ensureMainThread("must call in mainThread")
         Logger.d("RoomSeatServer","[clearAllSeat]");
        seats.forEach {
            it.reset()
        }
        refreshSeatState()
    }


    /**
     * 判断是否已经上麦
     */
    @UiThread
    fun isSeated() = findMySeatIndex() >= 0



    /**
     * Gets seats.
     *
     * @return the seats
     */
    fun getSeats(): List<SeatUser> {
        // Returns the backing list itself, so callers see later changes and must not modify it.
        ensureMainThread("must call in mainThread")
        return seats
    }


    /**
     * 是否可以说话
     * 判断依据如下：
     * 1、当前没有被禁麦
     * 2、如果是房主或者管理员，则可以说话
     * 3、如果不是房主或者管理员，此时需要检测是否被锁麦
     */
    @UiThread
    fun isSpeakingAllowed() = speakRequest.value == true && canOpenMic()

    /**
     * 是否可打开麦克风讲话
     */
    @UiThread
    fun canOpenMic(): Boolean {
        // Not seated means false. A forbidden seat is always refused. A lock is bypassed by the
        // host or any admin level above 0. Example: a normal user on a locked seat gets false. An
        // admin on a locked but not forbidden seat gets true.
        ensureMainThread("must call in mainThread")
        val myIdx = findMySeatIndex().takeIf { it>=0 }?: return false
        val seatUser = getSeats().getOrNull(myIdx)
        return seatUser!=null && !seatUser.forbidden && (isHostSelf() || hasAdminRole() || !seatUser.locked)
    }


    /**
     * Is seat empty boolean.
     *
     * @param seatIndex seat index
     * @return the boolean
     */
    @UiThread
    fun isSeatEmpty(seatIndex: Int): Boolean {
        // An index outside 0..7 gives false here, the same answer as an occupied seat.
        ensureMainThread("must call in mainThread")
        val seatUser = getSeats().getOrNull(seatIndex)
        return seatUser != null && seatUser.isUserIdEmpty()
    }

    /**
     * Is seat lock boolean.
     *
     * @param seatIndex seat index
     * @return the boolean
     */
    @UiThread
    fun isSeatLocked(seatIndex: Int): Boolean {
        // An out-of-range index returns false.
        ensureMainThread("must call in mainThread")
        val seatUser = getSeats().getOrNull(seatIndex)
        return seatUser != null && seatUser.locked
    }

    /**
     * Is seat muted boolean.
     *
     * @param seatIndex seat index
     * @return the boolean
     */
    @UiThread
    fun isSeatMuted(seatIndex: Int): Boolean {
        // An out-of-range index returns false; refreshSeatState and requestSpeak call this with
        // findMySeatIndex results only after checking the user is seated.
        ensureMainThread("must call in mainThread")
        val seatUser = getSeats().getOrNull(seatIndex)
        return seatUser != null && seatUser.forbidden
    }



    /**
     * Update user volume.
     *
     * @param userVolumes    user volumes
     * @param totalVolume    total volume
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onVolumeUpdate(userVolumes: java.util.ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
        // A volume entry with a null userId is matched as the local user. A seat counts as
        // speaking when its volume is above 0. Seats with no entry, or every seat when userVolumes
        // is null, are set to not speaking. The follow-up coroutine launches only if at least one
        // flag changed.
        var updated = false
        seats.forEach { seat ->
            val info = userVolumes?.find{
                (it.userId ?: UserProfileCache.getInstance().uid) == seat.userId
            }
            if(info!=null) {
                val speaking = info.volume > 0
                if (seat.speaking != speaking) {
                    seat.speaking = speaking
                    updated = true
                }
            }
            else {
                if(seat.speaking) {
                    seat.speaking = false
                    updated = true
                }
            }
        }
        if(updated) {
            getMainScope().launch(Dispatchers.Main.immediate, block = OnUserVoiceVolumeCoroutine())
        }


    }


    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onLiveShowBlockChanged(ls: LiveShowEntity, isBlock:Boolean) {
        // ThreadMode2.Origin delivers on the posting thread, and runBlocking holds that thread
        // until ExitRoomCoroutine finishes; the ls argument is not used.
        runBlocking(block = ExitRoomCoroutine(isBlock))
    }



    /**
     * On receive message.
     *
     * @param message notification
     */
    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onNotificationEvent(message:AbstractNotificationEvent<*, *, *>) {
        // Only RoomInteraction events are handled; admit and remove events change roleLevel only
        // when the event's user is the current user.
        if(message.groupType == PushNotificationGroupType.RoomInteraction) {
            when(message.subType){
                RoomInteractionNotificationSubType.Admitted_Role->{
                    (message as RoleAdmittedNotificationEvent).let{
                        // This local roomId holds the current user's uid and shadows the property;
                        // it is only tested for being non-empty.
                        val roomId = UserProfileCache.getInstance().uid
                        if(roomId.isNotEmpty() && message?.user?.userId == UserProfileCache.getInstance().uid) {
                            if(!it.resource.role.isNullOrEmpty()){
                                // An unknown role string maps to 0, while a null or empty role
                                // leaves roleLevel unchanged.
                                roleLevel = when(it.resource.role){
                                    "Senior_Admin"->2
                                    "Normal_Admin"->1
                                    "Owner"->3
                                    else->0
                                }

                            }
                        }
                    }
                }
                RoomInteractionNotificationSubType.Removed_Role->{
                    (message as RoleRemovedNotificationEvent).let{
                        val userId = UserProfileCache.getInstance().uid
                        if(userId.isNotEmpty() && message.user?.userId == UserProfileCache.getInstance().uid) {
                            if(!it.resource.role.isNullOrEmpty()){
                                // Any non-empty removed role drops the level to 0, whichever role
                                // was named.
                                roleLevel = 0
                            }
                        }
                    }
                }
                else->{}
            }
        }
    }


    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onLantaRenAllSeatsNotify(datas: List<SeatRespData>, roomId: String?) {
        // The parameter shadows the property, hence the qualified name. Lists for another room, or
        // lists that arrive before bindRoom, are ignored.
        if(!roomId.isNullOrEmpty() && LantaRenSeatServer.roomId == roomId) {
            updateAllSeats(datas);
        }
    }



    /**
     * 处理麦位提示通知
     *
     * @param event seat tip notification event
     */
  @Subscribe(subscribeMode = ThreadMode2.Main)
  override  fun onLantaRenSeatTipNotify(event: LantaRenSeatTipNotificationEvent) {
        // For "Up", seq is 1-based, so seq 3 becomes index 2. A missing seq ends the handler, and
        // an out-of-range index skips the local seat fill. The local profile is written only into
        // an empty slot. The message box is shown whenever the top activity is
        // LiveRoomAudienceActivity, even if no slot was filled.
        when(event.getResource()?.operation) {
            "Up"-> {
                    val seq = event.getResource()?.seq?:return
                    val index = seq - 1
                    event.getResource()?.privateMapKey?.let {
                        if(it.isNotEmpty()) {
                            RoomModeController.updatePrivateMapKey(it)
                        }
                    }
                    val seatUser = getSeats().getOrNull(index)
                    if(seatUser?.isUserIdEmpty()==true){
                        setSeatUser(index, UserProfileCache.getInstance().profileOrNull)
                    }
                    val topActivity = ActivityStack.getInstance().getTopActivity()
                    if(topActivity is LiveRoomAudienceActivity ) {
                        // show message box
                        var messageParams = LantaRenMessageBox.MessageParams();
                        // This tag must match the string checked in onDialogDismissed, which turns
                        // the button result into leaving the seat.
                        messageParams.tag = "AudienceLantaRenPlugin_HuggedMicMsgBox"
                        val title: String =
                            AppContext.applicationContext.getResources().getString(R.string.lantaren_hug_upmic_tip);
                        messageParams.title = title
                        val leftButtonText: String =
                            AppContext.applicationContext.getResources().getString(R.string.lantaren_downmic);
                        messageParams.leftBntText = leftButtonText
                        val rightButtonText: String =
                            AppContext.applicationContext.getResources().getString(R.string.know);
                        messageParams.rightBntText = rightButtonText
                        messageParams.showDialog(topActivity as FragmentActivity);
                    }
            }
            "Mute"->{
                // Mute and Unmute only show a toast; seat flags change through the full seat list
                // handled by updateAllSeats.
                val muteTip: String =
                    AppContext.applicationContext.getResources().getString(R.string.lantaren_mute_seat_tip);
                ToastUtils2.showWithGravityFlagged(muteTip, Gravity.CENTER, true);
            }
            "Unmute"->{
                val unmuteTip: String =
                    AppContext.applicationContext.getResources().getString(R.string.lantaren_unmute_seat_tip);
                ToastUtils2.showWithGravityFlagged(unmuteTip, Gravity.CENTER, true);
            }
            else->{

            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(dialog: BaseDialogFragment<T>, tag: String) {
        // Only the hugged-mic box is handled. A clickBnt of 1 clears the speak request and leaves
        // the seat with the result checked; any other value keeps the seat.
        if(tag == "AudienceLantaRenPlugin_HuggedMicMsgBox") {

            (dialog.builder as? LantaRenMessageBox.MessageParams)?.apply {
                if(clickBnt == 1) {
                    speakRequest.setValue(false);
                    leaveSeat()
                }
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onRecordStateChanged(start: Boolean){
        // When another recording starts, the mic is released; a stop event (start = false) does
        // nothing.
        Logger.d("RoomSeatServer", "[onAudioRecordStartOrStop] start=${start}");
        if(start) {
            releaseMic();
        }
    }


    /** 把座位格式化为 "序号":[座位] */
    private object SeatIndexFormatter : (SeatUser) -> CharSequence {
        /**
         * indexOf finds the first element equal to the given seat, which supplies the key in
         * describeSeats.
         */
        override fun invoke(it: SeatUser): CharSequence = "\"${seats.indexOf(it)}\":[$it]"
    }


    /**
     * 下麦 + 返回值校验
     */
    class DownMicResultCoroutine(
        private val myUid: String,
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * A code of 1 counts as success: a non-empty privateMapKey is passed on, and the method
         * returns without a toast. Any other code shows its non-empty msg on the main thread. A
         * null body leaves errMsg null, so nothing is shown. The room id is read when the request
         * runs, not when leaveSeat was called.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            var errMsg: String? = null
            val body = LantaRenApi.getApi().downMic(
                SeatDownReq(
                    roomId = RoomModeController.currentRoomId(),
                    userId = myUid
                )
            ).dataOrNull()
            body?.let {
                if (it.code == 1) {
                    //成功
                    val privateMapKey = it.privateMapKey
                    if (!privateMapKey.isNullOrEmpty()) {
                        RoomModeController.updatePrivateMapKey(privateMapKey)
                    }
                    return
                }
                errMsg = it.msg
            }
            withContext(Dispatchers.Main.immediate) {
                errMsg?.takeIf { it.isNotEmpty() }?.let {
                    ToastUtils2.showWithGravityFlagged(it, Gravity.CENTER, true)
                }
            }
        }
    }

    /**
     * 下麦（不校验返回值）
     */
    class DownMicCoroutine(
        private val myUid: String,
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Sends the down-mic request and discards the response; used when the caller is exiting
         * and does not wait for the result.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            LantaRenApi.getApi().downMic(
                SeatDownReq(
                    roomId = RoomModeController.currentRoomId(),
                    userId = myUid
                )
            )
        }
    }

    /**
     * 查询房间管理员身份（带 retry）
     *
     * 流程：调接口 → 成功映射 role → 失败时指数退避重试，最多 3 次；房间变化后停止。
     */
    class QueryRoomAdminRolesCoroutine : suspend (CoroutineScope, SingleCoroutineTask) -> Unit {
        /**
         * Captures roomId as lastOwnerId, and every write to roleLevel checks it is still current.
         * A body or a failing callback sets retryTime to 10, so the loop ends after one pass. An
         * exception resets the role and returns. A room change stops the loop. Retries happen only
         * when the callback reports ok but no body comes back. The delays are 2, 4 and 8 ms for
         * retryTime 1 to 3, and retryTime 4 ends the loop.
         */
        override suspend fun invoke(
            scope: CoroutineScope,
            singleTask: SingleCoroutineTask,
        ) {
            val lastOwnerId = roomId
            var retryTime = 0
            while (true) {
                try {
                    val body = LantaRenApi.getApi().queryRoomAdminRoles(lastOwnerId ?: "").parseBodyWithCallback {
                        ok,_,_ ->
                        if (lastOwnerId == roomId) {
                            roleLevel = 0
                            if (!ok) {
                                retryTime = 10
                            }
                        } else {
                            retryTime = 10
                        }
                    }
                    body?.let {
                        if (lastOwnerId == roomId) {
                            when {
                                // Checks run in this order, so Owner wins over both admin roles,
                                // and Normal_Admin wins over Senior_Admin when both are listed.
                                it.items.contains("Owner") -> roleLevel = 3
                                it.items.contains("Normal_Admin") -> roleLevel = 1
                                it.items.contains("Senior_Admin") -> roleLevel = 2
                                else -> roleLevel = 0
                            }
                        }
                        retryTime = 10
                    }
                } catch (e: Exception) {
                    // 请求异常时重置身份
                    if (lastOwnerId == roomId) {
                        roleLevel = 0
                    }
                    return
                }
                if (lastOwnerId != roomId) {
                    return
                }
                retryTime++
                if (retryTime > 3) {
                    return
                }
                // delay takes milliseconds, so 1L shl retryTime gives 2, 4 or 8 ms.
                delay(1L shl retryTime)
                Logger.d("RoomSeatServer", "[queryRoomAdminRoles] retry time=$retryTime")
            }
        }
    }

    /**
     * 离房，占座时先下麦
     */
    class ExitRoomCoroutine(private val isBlock : Boolean) : suspend (CoroutineScope) -> Unit {
        /**
         * Leaves the room first, while the seat array still shows the local seat. In the blocked
         * case, the down-mic request finishes inside sureNoCallInUI before the seats are cleared.
         * Otherwise it is fired on IO and not awaited. Unlike exitRoom, there is no mini-mode
         * check, and roomId and roleLevel are always reset.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            sureCallInUI {
                RoomModeController.leaveRoom()
                // 自己有占座,离开时释放
                if (findMySeatIndex() >= 0) {
                    if (isBlock == true) {
                        sureNoCallInUI {
                            // This request uses userId2 from the profile cache, whereas leaveSeat
                            // sends uid.
                            LantaRenApi.getApi().downMic(
                                SeatDownReq(
                                    roomId = RoomModeController.currentRoomId(),
                                    userId = UserProfileCache.getInstance().userId2
                                )
                            )
                        }
                    } else {
                        mainScope.launch(Dispatchers.IO) {
                            LantaRenApi.getApi().downMic(
                                SeatDownReq(
                                    roomId = RoomModeController.currentRoomId(),
                                    userId = UserProfileCache.getInstance().userId2
                                )
                            )
                        }
                    }
                }
                clearAllSeats()
                roomId = null
                roleLevel = 0
            }
        }
    }
}
