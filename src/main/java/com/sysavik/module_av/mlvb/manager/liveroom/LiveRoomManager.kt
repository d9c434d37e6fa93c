package com.sysavik.module_av.mlvb.manager.liveroom

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.filter.Effect
import app.push.VideoRotation
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyFilterConfig
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyFilterManager
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PKEffectService
import kotlinx.coroutines.sync.Mutex
import live.stream.LivePusher
import app.events.EnterRoomEvent
import app.player.FrameListener
import app.player.FrameListenerProxy
import app.player.PlayerListener
import app.push.StreamQualityData
import app.push.VideoEncodeType
import app.rx.BaseObserver
import com.learn.murphy.widget.VideoViewWrapper
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.LiveShowItems
import com.sysavik.lib_common.bean.ServiceVideoCodec
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.service.debugservice.DebugMgr
import log.Logger
import com.sysavik.lib_common.util.ResourceUtils
import com.sysavik.lib_showme.im.immgr.IMErrorCode
import com.sysavik.lib_showme.im.immgr.IMManager
import com.sysavik.lib_showme.im.immgr.IMManagerImpl
import com.sysavik.module_av.mlvb.murphy.MurphyModule
import com.sysavik.module_av.mlvb.murphy.PlayUrlHelper
import com.sysavik.module_av.mlvb.murphy.RoomLiveCfgMgr
import com.sysavik.module_av.mlvb.murphy.SdkTypeMapper
import com.sysavik.module_av.trace.TraceStreamPushHelper
import com.sysavik.showme.av.R
import live.stream.LivePlayer
import log.Logger as LogUtil
import ui.toast.ToastUtils2
import app.video.ApiClient
import service.GroupJoinService
import android.content.Context
import app.events.LeaveRoomEvent
import app.json.JsonUtil
import app.rx.RxTransformers
import com.sysavik.lib_common.bean.MemberGroupReq
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToCancelNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.SytaToResource
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity
import com.sysavik.lib_showme.service.profile.UserProfileCache
import jaltanix.MessageCenter
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO
import kotlinx.coroutines.launch
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.PokeNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.PokeResource
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AbstractRoomInteractionNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GroupAtNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GroupCommentNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GroupAtResource
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GroupCommentResource
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.type.CyvaLiaNotificationSubType
import com.sysavik.lib_showme.im.process.dto.BubbleBeanDTO
import app.im.comment.AnimateEvent
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail
import com.sysavik.lib_common.bean.noble.BulletChatInfo
import com.blankj.utilcode.util.AppUtils
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import app.push.SdkType
import com.sysavik.module_av.trace.TraceStreamPullHelper
import listener.RoomNotificationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.sysavik.lib_common.http.BaseResponse2
import net.telrira.lib.getMainScope

class LiveRoomManager private constructor() : MessageCenter.MessageListener {

    companion object {
        @JvmField
        val instance = LiveRoomManager()

        @JvmField
        val sharedInstance = instance

        @JvmStatic
        fun getInstance(): LiveRoomManager = instance

        @JvmStatic
        fun getInstance2(): LiveRoomManager = instance

        @JvmStatic
        fun getSharedInstance(): LiveRoomManager = instance

        fun instance(): LiveRoomManager = instance
    }

    // ===========================================================================
    // Room state
    // ===========================================================================

    /** The room currently shown (set by the streamer page, the audience side on entering). */
    @JvmField
    var liveShowEntity: LiveShowEntity? = null

    /** IM group of the current room; null while no group is held. */
    @JvmField
    var groupId: String? = null

    fun getGroupId(): String? = groupId

    /** The room's anchor (liveUid of the room entered). */
    var userId: String = ""
    var uniqueRoomId: String? = null
    /** The room's screen; it is also the room's listener (roomCallback). */
    var roomContext: FragmentActivity? = null
        set(value) {
            field = value
            roomCallback = value as? LiveRoomListener
        }
    var streamerId: String? = null
    var streamerSign: String? = null
    var roomCallback: LiveRoomListener? = null

    @JvmField
    var liveRoomFrom: String? = null

    @JvmField
    var liveRoomItemId: String? = null

    var onlineCount: Int = 0

    /** Scene of the current room for the stream traces: the room type of its mode. */
    val roomMode: String
        get() = LiveShowEntity.RoomType.valueOf(liveShowEntity?.mode ?: 0).name

    /** IM connection of the room: 2 joined, 3 join failed. */
    val connectionState = MutableLiveData<Int>()

    @JvmField
    val connectionStateLive: LiveData<Int> = connectionState

    @JvmField
    val muteLive = MutableLiveData<Boolean>(false)

    val isMuted: Boolean
        get() = muteLive.value == true

    /** Auto-poke switch of the room. */
    var isOpen: Boolean = false
    var isLightOn: Boolean = false
    var isFrontCamera: Boolean = true

    val isMirrorEnabled: Boolean
        get() = BeautyFilterConfig.isMirror()

    /** Held while an IM login is in progress; the login callback releases it. */
    val lock = Mutex()

    /** A true result tells the manager that the mini room handles the group enter/quit instead. */
    var pkScoreFilter: ((Boolean, LiveShowEntity) -> Boolean)? = null

    /** A true result tells the manager that the mini room keeps the play stream instead of destroying it. */
    var playStreamDestroyFilter: ((LivePlayer, String?) -> Boolean)? = null

    /**
     * Joins the room's IM group; JoinIMGroupCallback reports the result (state 2 joined, 3 failed)
     * and, unless this is a retry, starts the heartbeat.
     */
    fun enterLiveRoom(roomInfo: LiveShowEntity, retry: Boolean) {
        liveShowEntity = roomInfo
        val gid = roomInfo.groupId ?: return
        IMManagerImpl.getInstance().joinGroup(gid, JoinIMGroupCallback(gid, retry, this))
    }

    /** Live-room IM groups (the types flagged isLiveRoom) are delivered to this manager. */
    fun initPushListeners(context: Context) {
        PushNotificationGroupType.values().filter { it.mIsLiveRoom }
            .forEach { MessageCenter.getInstance().registerListener(it.name, this) }
    }

    /**
     * A live-room IM message (or one sent here) goes to the room as a notification event; its subtype's handler
     * decides, as for the room's history (AudienceVM), whether it is a line of the chat list (the raw JSON) or a gift
     * bubble, and a gift's animation goes to the room's animations.
     */
    override fun onMessage(messageType: MessageTypeDTO, message: String) {
        val event = try {
            JsonUtil.fromJson(message, AbstractNotificationEvent::class.java)
        } catch (e: Exception) {
            Logger.error("LiveRoomMgr", "[onMessage] parse error $e")
            null
        } ?: return
        roomCallback?.onNotificationReceived(event)
        val handler = when (val subType = event.subType) {
            is RoomInteractionNotificationSubType -> subType.handler
            is CyvaLiaNotificationSubType -> subType.handler
            else -> null
        }
        if (handler != null) {
            (handler.parseEvent(message) as? BubbleBeanDTO)?.let { roomCallback?.onRawEvent(it) }
            if (handler.shouldPlaySound(message)) roomCallback?.onRawEvent(message)
        }
        if (event is AnimateEvent) roomCallback?.onRawMessage(event)
        // The room plugins and services listen on the bus.
        BusRegistry.create(RoomNotificationListener::class.java).onNotificationEvent(event)
    }

    /** Logs the signed-in user into IM; the lock is held until LoginImCallback reports. */
    fun loginIMWithCallback(callback: RoomCallback) {
        getMainScope().launch {
            lock.lock()
            val profile = UserProfileCache.getInstance()
            IMManagerImpl.getInstance().loginIm(profile.userId2, profile.userSig2, LoginImCallback(callback, this@LiveRoomManager))
        }
    }

    /** Joins the current room's IM group again, without the stream (see RecoverJoinGroupCallback). */
    fun joinImGroupOnly() {
        val gid = liveShowEntity?.groupId ?: return
        IMManagerImpl.getInstance().joinGroup(gid, RecoverJoinGroupCallback(gid, this))
    }

    /** A play stream whose destroy first asks playStreamDestroyFilter (the mini room may keep it). */
    fun createPlayStreamWrapper(player: LivePlayer): LivePlayer = object : LivePlayer by player {
        override fun destory() {
            if (playStreamDestroyFilter?.invoke(player, uniqueRoomId) != true) player.destory()
        }
    }

    // ===========================================================================
    // Streams
    // ===========================================================================

    var pushStream: LivePusher? = null
    var sytaToPushStream: LivePusher? = null
    var pkPlayStream: LivePlayer? = null
    var audioPlayStream: LivePlayer? = null

    val player: LivePlayer?
        get() = audioPlayStream

    private var paused = false

    fun isPaused(): Boolean = paused

    fun pauseAudiencePlayStream(pause: Boolean) {
        paused = pause
        audioPlayStream?.let { if (pause) it.pausePlayStream() else it.resumePlayStream() }
    }

    fun pauseAllPlayStream(pause: Boolean) {
        pauseAudiencePlayStream(pause)
        pkPlayStream?.let { if (pause) it.pausePlayStream() else it.resumePlayStream() }
    }

    fun mutePkPlayStream(isMute: Boolean) {
        pkPlayStream?.setMute(isMute)
    }

    fun setPkPlayMuteForStreamer(isMute: Boolean) {
        pkPlayStream?.setMute(isMute)
    }

    /** Ends the PK: the opponent's play stream is destroyed. */
    fun stopPkPlayForAll() {
        pkPlayStream?.destory()
        pkPlayStream = null
    }

    fun setPkScoreListener(listener: PKEffectService.OnPKScoreChangeListener?, pkType: Int) =
        PKEffectService.startPKEffect(listener, pkType)

    fun clearPkScoreListener() = PKEffectService.stopPKEffect()

    fun setAudienceMute(isMute: Boolean) {
        audioPlayStream?.setMute(isMute)
    }

    fun rotate2(rotation: VideoRotation) {
        audioPlayStream?.rotate(rotation)
    }

    fun switchCamera() {
        isFrontCamera = !isFrontCamera
        pushStream?.useFrontCamera(isFrontCamera)
        sytaToPushStream?.useFrontCamera(isFrontCamera)
    }

    fun stopLocalPreview() {
        pushStream?.stopLocalPreview()
    }

    fun pausePush() {
        pushStream?.pausePushStream()
    }

    fun resumePush() {
        pushStream?.resumePushStream()
    }

    // ===========================================================================
    // Beauty
    // ===========================================================================

    fun setBeautyEffect(effect: Effect?, type: Int) = BeautyFilterManager.getInstance().setEffectItem(effect, type)
    fun setFilter(filterName: String?) = BeautyFilterManager.getInstance().setFilterName(filterName)
    fun setBlurLevel(level: Float) = BeautyFilterManager.getInstance().setBlur(level)
    fun setLightLevel(level: Float) = BeautyFilterManager.getInstance().setLight(level)
    fun setRedLevel(level: Float) = BeautyFilterManager.getInstance().setRed(level)
    fun setSharpenLevel(level: Float) = BeautyFilterManager.getInstance().setSharpen(level)
    fun setPouchLevel(level: Float) = BeautyFilterManager.getInstance().setPouch(level)
    fun setNasolabialFoldsLevel(level: Float) = BeautyFilterManager.getInstance().setNasolabialFolds(level)
    fun setEyeLevel(level: Float) = BeautyFilterManager.getInstance().setEye(level)
    fun setFaceLevel(level: Float) = BeautyFilterManager.getInstance().setFace(level)
    fun setChinLevel(level: Float) = BeautyFilterManager.getInstance().setChin(level)
    fun setForeHeadLevel(level: Float) = BeautyFilterManager.getInstance().setForehead(level)
    fun setNoseLevel(level: Float) = BeautyFilterManager.getInstance().setNose(level)
    fun setMouthLevel(level: Float) = BeautyFilterManager.getInstance().setMouth(level)
    fun setCircleEyeLevel(level: Float) = BeautyFilterManager.getInstance().setCircleEye(level)
    fun setVFaceLevel(level: Float) = BeautyFilterManager.getInstance().setVFace(level)
    fun setSmallFaceLevel(level: Float) = BeautyFilterManager.getInstance().setSmallFace(level)
    fun setNarrowFaceLevel(level: Float) = BeautyFilterManager.getInstance().setNarrowFace(level)
    fun setCheekBonesLevel(level: Float) = BeautyFilterManager.getInstance().setCheekBones(level)
    fun setLongNoseLevel(level: Float) = BeautyFilterManager.getInstance().setLongNose(level)

    /** What is needed to pull one linker's stream: its URLs, view, listener and ready hook. */
    class PullSytaToInfo(
        val pullUrl: String?,
        val accPullUrl: String?,
        val pullView: VideoViewWrapper?,
        val callback: PlayerListener?,
        val onReadyPlay: ((LivePlayer) -> Unit)?
    )

    /** The play streams of the linked users, keyed by user or session id. */
    class PlayStreamGroup {
        val streamMap: MutableMap<String, LivePlayer> = HashMap()
    }

    // ===========================================================================
    // Nested callback classes
    // ===========================================================================

    class RoomListCallback(private val callback: LiveListCallback)
        : BaseObserver<LiveShowItems>() {

        override fun onSuccess(result: LiveShowItems) {
            callback.onLoaded(result.items)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            Logger.error("getRoomList error " + e.message)
            callback.onFailure()
        }
    }

    class PullStreamCallback(
        private val frameListener: FrameListener,
        private val manager: LiveRoomManager,
        private val roomInfo: LiveShowEntity
    ) : FrameListenerProxy(frameListener) {

        /**
         * The wrapped listener gets each frame first; the sample is then recorded with the current
         * room mode.
         */
        override fun onFrameData(data: StreamQualityData) {
            super.onFrameData(data)
            TraceStreamPushHelper.getLazyInstance().recordSample(
                data,
                manager.roomMode,
                RoomLiveCfgMgr.getNormalStatisJson()
            )
        }

        override fun onPause() {
            // The trace restart needs an SDK type, a room entity and a stream id; if any is null,
            // tracing is not restarted but the pause is still handled.
            val sdkType = com.sysavik.module_av.mlvb.murphy.MurphyModule.currentSdkType
            if (sdkType != null) {
                val sdkName = com.sysavik.module_av.mlvb.murphy.MurphyModule.sdkName
                val liveShowEntity = manager.liveShowEntity
                if (liveShowEntity != null) {
                    val streamId = liveShowEntity.streamId
                    if (streamId != null) {
                        TraceStreamPushHelper.getLazyInstance().start(sdkType.name, sdkName, streamId)
                    }
                }
            }
            // With no group, the room is entered again (as a retry) before the pause is forwarded;
            // the pause reaches the wrapped listener in both branches.
            if (manager.groupId != null) {
                frameListener.onPause()
            } else {
                // Not in a group any more: enter the room again before forwarding
                manager.enterLiveRoom(roomInfo, true)
                frameListener.onPause()
            }
        }
    }

    class JoinIMGroupCallback(
        private val groupId: String,
        private val retry: Boolean,
        private val manager: LiveRoomManager
    ) : IMManager.ResultCallback {

        override fun onSuccess(vararg args: Any) {
            val joinService = BusRegistry.create(GroupJoinService::class.java)
            joinService.onJoinGroupResult(groupId, true, 0)
            manager.connectionState.postValue(2)
            joinGroupFor(manager, groupId, manager.streamerId, manager.streamerSign)
            // A retry join skips starting the heartbeat; only the first successful join starts it.
            if (!retry) {
                HeartBeatKeeper.startHeartBeat(groupId)
            }
            manager.roomCallback?.onUserPermissionChanged(groupId, false, true)
        }

        override fun onError(code: Int, errInfo: String) {
            val joinService = BusRegistry.create(GroupJoinService::class.java)
            joinService.onJoinGroupResult(groupId, false, code)
            // A missing group is handled differently by attempt: on a retry it is treated like any
            // other failure (state 3, permission revoked), while on the first attempt the room is
            // refreshed instead.
            if (code == IMErrorCode.GroupNotExist.getCode()) {
                if (retry) {
                    manager.connectionState.postValue(3)
                    manager.roomCallback?.onUserPermissionChanged(groupId, false, false)
                } else {
                    DebugMgr.getInstance().log("直播间",
                        "关闭房间，因为进群时，群不存在" + this.groupId)
                    manager.roomCallback?.onRefresh()
                }
            } else if (code == IMErrorCode.KickFromChatRoom.getCode()) {
                manager.roomCallback?.onUserDenied(null)
            } else {
                manager.connectionState.postValue(3)
                manager.roomCallback?.onUserPermissionChanged(groupId, false, false)
            }
            // This check is separate from the chain above, so a blocked user gets both the state-3
            // handling and the toast.
            if (code == IMErrorCode.UserBlock.getCode()) {
                ToastUtils2.show(ResourceUtils.getString(R.string.av_room_block))
            }
        }
    }

    class RecoverJoinGroupCallback(
        private val groupId: String?,
        private val manager: LiveRoomManager
    ) : IMManager.ResultCallback {

        override fun onSuccess(vararg args: Any) {
            val joinService = BusRegistry.create(GroupJoinService::class.java)
            // A null groupId is reported to the join service as an empty string, so the result is
            // still delivered.
            joinService.onJoinGroupResult(groupId ?: "", true, 0)
            manager.connectionState.postValue(2)
            joinGroupFor(manager, groupId, manager.streamerId, manager.streamerSign)
            // The heartbeat is started here only when this client has no push stream; when it is
            // pushing, this callback starts no heartbeat.
            if (manager.pushStream == null) {
                HeartBeatKeeper.startHeartBeat(groupId)
            }
            manager.roomCallback?.onUserPermissionChanged(groupId, false, true)
        }

        override fun onError(code: Int, errInfo: String) {
            val joinService = BusRegistry.create(GroupJoinService::class.java)
            joinService.onJoinGroupResult(groupId ?: "", false, code)
            if (code == IMErrorCode.GroupNotExist.getCode()) {
                DebugMgr.getInstance().log("直播间",
                    "恢复网络时加群，群不存在了，直接跳到页面关闭" + this.groupId)
                manager.roomCallback?.onRefresh()
            } else if (code == IMErrorCode.KickFromChatRoom.getCode()) {
                manager.roomCallback?.onUserDenied(null)
            } else {
                manager.connectionState.postValue(3)
                manager.roomCallback?.onUserPermissionChanged(groupId, false, false)
            }
        }
    }

    suspend fun startPKPlayForStreamer(
        channelType: Int,
        useVideoCodec: ServiceVideoCodec,
        accPullUrl: String?,
        pushUrl: String?,
        callback: PlayerListener,
        pullView: VideoViewWrapper,
        onReadyPlay: ((LivePlayer) -> Unit)?,
        videoEncode: VideoEncodeType,
    ) {
        LogUtil.d(
            "rePull", "[startPKPlayForStreamer]"
                    + " channelType=" + channelType
                    + " useVideoCodec=" + useVideoCodec
                    + " accPullUrl=" + accPullUrl
                    + " pushUrl=" + pushUrl
        )

        val pullCfg = PlayStreamConfigLambda(callback, accPullUrl, pullView, onReadyPlay)
        val pushCfg = PushStreamConfigLambda(pushUrl, videoEncode)

        // An unknown channel code ends the call before any SDK setup or player creation.
        val sdkType = SdkTypeMapper.fromCode(channelType) ?: return
        MurphyModule.cutLiveSdk(sdkType, PushQualityLambda, pullCfg, pushCfg)

        // An existing PK player is kept as is: the SDK is set up again, but no second player is
        // created and onReadyPlay is not called.
        val existingPkStream = pkPlayStream
        if (existingPkStream != null) {
            return
        }

        LogUtil.d("rePull", "[startPKPlayForStreamer] new tagmPlayStreamPKMgr")

        val factory = MurphyModule.getLiveSdk()
        // If there is no factory or no player is created, pkPlayStream stays null and the steps
        // below do nothing.
        val newPkStream = factory?.createLivePlayStream()?.let { createPlayStreamWrapper(it) }
        pkPlayStream = newPkStream

        val pkStream = pkPlayStream
        pkStream?.customTag = "mPlayStreamPKMgr"
        pkStream?.enableAEC(true)
        pkStream?.setPlayStreamCb(callback)
        // A null pull URL is passed on as an empty string.
        pkStream?.let { PlayUrlHelper.startPlayWithH264Template(it, accPullUrl ?: "", true, pullView) }
        // The mute state is applied after playback starts, so it covers the new player.
        applyMuteFor(this, pkPlayStream, "mPlayStreamPKMgr", "pk_init_mute", true)

        pkPlayStream?.let { onReadyPlay?.invoke(it) }
    }
    
    suspend fun enterRoom(
        roomInfo: LiveShowEntity,
        newId: String?,
        activity: FragmentActivity,
        videoView: VideoViewWrapper?,
        callback: PlayerListener,
        onCreatePlayStream: ((LivePlayer?) -> Unit)?) {
        LogUtil.d("LiveRoomMgr", "[enterRoom] pullUrl=" + roomInfo.pullStreamUrl)

        // Changing to a different group leaves the old room first, so its state is not carried
        // into the new one.
        if (groupId != null && groupId != roomInfo.groupId) {
            exitRoomFor(this)
        }

        uniqueRoomId = newId
        roomContext = activity
        userId = roomInfo.liveUid ?: ""
        // The event carries the room's liveUid, or an empty string when that is null.
        org.greenrobot.eventbus.EventBus.getDefault().post(EnterRoomEvent(userId))
        pullAudienceStreamFor(this, roomInfo.pullStreamUrl, videoView, callback)

        // The group is joined only when no group is held; a custom filter that returns true skips
        // the join.
        if (groupId == null) {
            val filter = pkScoreFilter
            if (filter == null || !filter(true, roomInfo)) {
                LogUtil.d("LiveRoomMgr",
                    "[enterRoom] enter group:" + groupId + " unique:" + uniqueRoomId)
                enterLiveRoom(roomInfo, false)
            }
        }

        // The callback runs even when no play stream exists and receives null in that case.
        onCreatePlayStream?.invoke(audioPlayStream)
    }

    suspend fun stopSytaToForLinker(
        toUserID: String?,
        currentGroupID: String?,
        urlNormal: String?,
        pullView: VideoViewWrapper
    ) {
        // Without a target user and group, nothing is torn down and no cancel is sent.
        if (toUserID == null || currentGroupID == null) return
        sytaToPushStream?.destory()
        sytaToPushStream = null
        // Echo cancellation is turned off on the audience player once the link-mic push stream is
        // gone.
        audioPlayStream?.enableAEC(false)
        // Playback is restarted on the normal URL only when one is given; otherwise the current
        // playback is left unchanged.
        if (!urlNormal.isNullOrEmpty()) {
            audioPlayStream?.let {
                PlayUrlHelper.startPlayWithH264Template(it, urlNormal, false, pullView)
            }
        }
        sendSytaToCancelFor(this, toUserID, currentGroupID)
    }

    /** Plays the room's stream for the audience in the given scope; onCreatePlayStream gets the player once it plays. */
    fun startAudiencePullStream(
        scope: CoroutineScope,
        pullUrl: String?,
        videoView: VideoViewWrapper?,
        callback: PlayerListener,
        onCreatePlayStream: ((LivePlayer) -> Unit)?
    ) = scope.launch {
        pullAudienceStreamFor(this@LiveRoomManager, pullUrl, videoView, callback)
        audioPlayStream?.let { onCreatePlayStream?.invoke(it) }
    }

    /** Stops the audience play stream; with release the player is destroyed too. */
    fun closeAudiencePullStream(scope: CoroutineScope, release: Boolean) = scope.launch {
        val player = audioPlayStream ?: return@launch
        if (release) {
            player.destory()
            audioPlayStream = null
        } else {
            player.stopPlayStream()
        }
    }

    /** Leaves the room's IM group and tells the backend; the group is no longer held afterwards. */
    suspend fun quitImGroupSuspend(isBlock: Boolean): BaseResponse2? {
        LogUtil.d("LiveRoomMgr", "[quitImGroupSuspend] group=$groupId isBlock=$isBlock")
        HeartBeatKeeper.stopHeartBeat()
        val gid = groupId ?: return null
        groupId = null
        IMManagerImpl.getInstance().quitGroup(gid)
        return withContext(Dispatchers.IO) { QuitImGroupSuspendCoroutine(gid).invoke(this) }
    }

    /** The play streams of the other linkers (keyed by link session id). */
    val sytaToPlayGroup = PlayStreamGroup()

    /** The linker's side: pushes its own link stream and pulls the other linkers of the session. */
    suspend fun startSytaToForLinker(
        channelType: Int, isMic: Boolean, useVideoCodec: ServiceVideoCodec, accPullUrl: String, pullUrl: String, pushUrl: String,
        videoEncode: VideoEncodeType?, callBack: FrameListener?, pushView: VideoViewWrapper?,
        otherLinkerInfo: Map<String, PullSytaToInfo>?, pullView: VideoViewWrapper?, onReadyPush: ((LivePusher) -> Unit)?
    ) = StartSytaToForLinkerCoroutine(
        channelType, isMic, useVideoCodec, accPullUrl, pullUrl, pushUrl, sytaToPlayGroup, this,
        videoEncode, callBack, pushView, otherLinkerInfo, pullView, onReadyPush
    ).invoke()

    /** The linker leaves: its push stream goes, the streamer is played normally again and only the remaining linkers are kept. */
    suspend fun stopSytaToForLinker(streamerPullUrl: String?, otherLinkerInfo: MutableMap<String, PullSytaToInfo>?, pullView: VideoViewWrapper?) =
        StopSytaToForLinkerCoroutine(this, streamerPullUrl, otherLinkerInfo, pullView, sytaToPlayGroup).invoke()

    /** An audience plays one linker's stream of the session. */
    suspend fun startSytaToForAudience(
        sessionId: String, callback: PlayerListener, streamUrl: String, isAccStream: Boolean,
        pullView: VideoViewWrapper?, onReadyPlay: ((LivePlayer) -> Unit)?
    ) = StartSytaToForAudienceCoroutine(sytaToPlayGroup, sessionId, callback, streamUrl, isAccStream, pullView, this, onReadyPlay).invoke()

    suspend fun stopSytaToForAudience(sessionId: String) = StopSytaToForAudienceCoroutine(sytaToPlayGroup, sessionId).invoke()

    /** The streamer plays every linker of allLinkerInfo, dropping the players of linkers gone. */
    suspend fun startSytaToForStreamer(channelType: Int, allLinkerInfo: Map<String, PullSytaToInfo>?, pushUrl: String, videoEncode: VideoEncodeType) =
        StartSytaToForStreamerCoroutine(channelType, sytaToPlayGroup, allLinkerInfo, pushUrl, videoEncode, this).invoke()

    suspend fun stopSytaToForStreamer(sessionId: String) = StopSytaToForStreamerCoroutine(sytaToPlayGroup, sessionId, this).invoke()

    // ===========================================================================
    // Sessions of the room screens
    // ===========================================================================

    /** Pull quality of the room's stream as the audience plays it. */
    val audienceTrace = TraceStreamPullHelper("Audience")

    /** The audience enters a room; the returned id names this entering for onAudienceLeave. */
    fun enterRoom(
        activity: FragmentActivity, scope: CoroutineScope, roomInfo: LiveShowEntity, videoView: VideoViewWrapper?,
        callback: PlayerListener, onCreatePlayStream: ((LivePlayer?) -> Unit)?
    ): String {
        val newId = UUID.randomUUID().toString()
        scope.launch { enterRoom(roomInfo, newId, activity, videoView, callback, onCreatePlayStream) }
        return newId
    }

    /** The screen that entered under roomId leaves; a newer entering (another id) keeps the room. */
    fun onAudienceLeave(roomId: String?) {
        if (roomId == null || roomId != uniqueRoomId) return
        uniqueRoomId = null
        roomContext = null
        audienceTrace.stopPull()
        exitRoomFor(this)
    }

    /** Joins the room's IM group without touching the stream (the official channel plays it by startAudiencePlay). */
    fun enterRoom(activity: FragmentActivity, roomInfo: LiveShowEntity) {
        roomContext = activity
        userId = roomInfo.liveUid ?: ""
        if (groupId != null && groupId != roomInfo.groupId) exitRoomFor(this)
        if (groupId == null) enterLiveRoom(roomInfo, false)
    }

    /** Plays a stream of the room for the audience (the official channel's current programme); the id is for onAudienceLeave. */
    fun startAudiencePlay(
        scope: CoroutineScope, pullUrl: String, anchorId: String?, streamId: String?, videoView: VideoViewWrapper?,
        callback: PlayerListener, onCreatePlayStream: (LivePlayer) -> Unit
    ): String {
        LogUtil.d("LiveRoomMgr", "[startAudiencePlay] anchor=$anchorId stream=$streamId")
        val id = uniqueRoomId ?: UUID.randomUUID().toString()
        uniqueRoomId = id
        val listener = StreamPlayListener(callback, AtomicReference(false), this, streamId ?: "")
        startAudiencePullStream(scope, pullUrl, videoView, listener, onCreatePlayStream)
        return id
    }

    fun stopPlay() {
        audioPlayStream?.stopPlayStream()
    }

    /** The streamer's screen opens its session; the returned id is for onStreamerLeave. */
    fun initIM(activity: FragmentActivity): String {
        roomContext = activity
        return UUID.randomUUID().toString().also { uniqueRoomId = it }
    }

    fun onStreamerLeave(streamId: String?) {
        if (streamId != null && streamId == uniqueRoomId) release()
    }

    /** Starts the camera preview, creating the push stream on first use; onReady gets the pusher. */
    fun startLocalPreview(view: VideoViewWrapper, onReady: (LivePusher) -> Unit) {
        getMainScope().launch {
            // as for a pulled stream (startPullMyStream), the live SDK is made when none is yet
            if (pushStream == null) MurphyModule.makeSureCurrentLiveSdk(null)
            val pusher = pushStream
                ?: MurphyModule.getLiveSdk()?.createLivePushStream(RoomLiveCfgMgr.getNormalPushStreamConfig().toPushStreamConfig())
                    ?.also { pushStream = it }
                ?: return@launch
            pusher.useFrontCamera(isFrontCamera)
            pusher.startLocalPreview(view)
            onReady(pusher)
        }
    }

    /** Pushes the room's stream and joins its IM group. */
    fun startPushStream(entity: LiveShowEntity, callback: FrameListener) {
        liveShowEntity = entity
        pushStream?.setPushStreamCb(callback)
        pushStream?.startPushStream(entity.pushUrl)
        if (groupId == null) enterLiveRoom(entity, false)
    }

    /** Ends the streamer's session: the room is left and the push stream destroyed. */
    fun release() {
        exitRoomFor(this)
        uniqueRoomId = null
        roomContext = null
        liveShowEntity = null
        releasePush(null)
    }

    fun releasePush(pushUrl: String?) {
        val pusher = pushStream ?: return
        LogUtil.d("LiveRoomMgr", "[releasePush] $pushUrl")
        pushStream = null
        getMainScope().launch { pusher.destory() }
    }

    /** OBS live: opens the streamer's session; the push url is the one OBS pushes to. */
    fun startRoom(activity: FragmentActivity): String? {
        initIM(activity)
        return liveShowEntity?.pushUrl
    }

    /** OBS live: plays the streamer's own stream (pushed by OBS) with the room's player SDK, and joins the room's IM group. */
    fun startPullMyStream(
        videoView: VideoViewWrapper?, liveStream: LiveShowEntity, playerType: SdkType?, listener: PlayerListener,
        onCreatePlayStream: (LivePlayer) -> Unit
    ) {
        liveShowEntity = liveStream
        getMainScope().launch {
            MurphyModule.makeSureCurrentLiveSdk(playerType)
            pullAudienceStreamFor(this@LiveRoomManager, liveStream.pullStreamUrl, videoView, listener)
            audioPlayStream?.let(onCreatePlayStream)
            if (groupId == null) enterLiveRoom(liveStream, false)
        }
    }

    /** OBS live ended. */
    fun onLiveEnd() = release()

    // ===========================================================================
    // Room messages
    // ===========================================================================

    private val me: IMUserEntity
        get() = IMUserEntity(UserProfileCache.getInstance().user)

    /**
     * Sends a room event to the IM group. On success the sender's own room shows it (the group does not
     * send it back) and the text is kept as a comment of the anchor's room.
     */
    private fun sendRoomEvent(
        event: AbstractRoomInteractionNotificationEvent<*>, subType: RoomInteractionNotificationSubType,
        anchorId: String?, text: String?, callback: IMManager.ResultCallback?
    ) {
        val gid = groupId
        if (gid == null) {
            callback?.onError(-1, "no room group")
            return
        }
        val json = JsonUtil.toJson(event)
        IMManagerImpl.getInstance().sendGroupTextMsg(gid, json, object : IMManager.ResultCallback {
            override fun onSuccess(vararg args: Any) {
                callback?.onSuccess(event)
                onMessage(MessageTypeDTO(PushNotificationGroupType.RoomInteraction.name, subType.name, gid, AppUtils.getAppVersionName()), json)
                if (!anchorId.isNullOrEmpty() && !text.isNullOrEmpty()) {
                    getMainScope().launch(block = SendIMGroupTextMsgCoroutine(anchorId, text))
                }
            }

            override fun onError(code: Int, errInfo: String) {
                callback?.onError(code, errInfo)
            }
        })
    }

    /** Pokes a user of the room: the poke goes to the IM group and shows in the own room too (PokeSendCallback). */
    fun sendPoke(target: IMUserEntity, callback: IMManager.ResultCallback) {
        val gid = groupId
        if (gid == null) {
            callback.onError(-1, "no room group")
            return
        }
        val event = PokeNotificationEvent(me, PokeResource(gid, target))
        IMManagerImpl.getInstance().sendGroupTextMsg(gid, JsonUtil.toJson(event), PokeSendCallback(callback, this, event))
    }

    /** The sender's own comment carries its badges and worn fans-club medal, as sendCommentWithSkins does. */
    fun sendCommentMessage(msg: String, anchorId: String?, callback: IMManager.ResultCallback?) =
        sendRoomEvent(GroupCommentNotificationEvent(me, GroupCommentResource(groupId, msg).apply {
            skins = UserProfileCache.getInstance().getIMBadges(null); cms = UserProfileCache.getInstance().enabledFansClubs
        }), RoomInteractionNotificationSubType.Comment, anchorId, msg, callback)

    fun sendTextMessage(msg: String, anchorId: String?, callback: IMManager.ResultCallback?) = sendCommentMessage(msg, anchorId, callback)

    /** A comment carrying the sender's badges and fans-club details. */
    fun sendCommentWithSkins(content: String, sender: IMUserEntity, skins: List<SkinInfo>?, cms: ArrayList<CyvaLiaMemberDetail>?) {
        val resource = GroupCommentResource(groupId, content)
        resource.skins = skins
        resource.cms = cms
        sendRoomEvent(GroupCommentNotificationEvent(sender, resource), RoomInteractionNotificationSubType.Comment, liveShowEntity?.user?.userId, content, null)
    }

    fun sendEmojiComment(text: String, emoteId: Int, anchorId: String?, callback: IMManager.ResultCallback?) =
        sendRoomEvent(GroupCommentNotificationEvent(me, GroupCommentResource(groupId, text, emoteId)), RoomInteractionNotificationSubType.Comment, anchorId, text, callback)

    fun sendAtMessage(text: String, emoteId: Int, atUser: IMUserEntity, anchorId: String?, callback: IMManager.ResultCallback?) =
        sendRoomEvent(GroupAtNotificationEvent(me, GroupAtResource(groupId, text, emoteId, atUser)), RoomInteractionNotificationSubType.At, anchorId, text, callback)

    fun sendAtComment(msg: String, atUser: IMUserEntity, anchorId: String?, callback: IMManager.ResultCallback?) =
        sendRoomEvent(GroupAtNotificationEvent(me, GroupAtResource(groupId, msg, atUser)), RoomInteractionNotificationSubType.At, anchorId, msg, callback)

    /** A bullet chat already paid for (VMBulletChat.sendBulletChat) flies over the room in its skin (NobleBanner); its text
     *  is already the room's comment (FloatViewChatView sends that first), so none is sent or kept again. */
    fun sendBulletChat(msg: String, anchorId: String?, skin: BulletChatInfo?, callback: IMManager.ResultCallback?) {
        LogUtil.d("LiveRoomMgr", "[sendBulletChat] ${skin?.nobleType}")
        val bullet = com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.NobleBannerResource()
            .apply { content = msg; nobleType = skin?.nobleType; avatarBorder = skin?.avatarBorder; bubbleUrl = skin?.picUrl }
        sendRoomEvent(com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NobleBannerNotificationEvent(me, bullet),
            RoomInteractionNotificationSubType.NobleBanner, anchorId, null, callback)
    }

    /** The guest's link ends: its push stream goes and the host's normal stream plays again (see stopSytaToForLinker). */
    fun startSytaToPull(toUserID: String?, currentGroupID: String?, urlNormal: String?, pullView: VideoViewWrapper) {
        getMainScope().launch { stopSytaToForLinker(toUserID, currentGroupID, urlNormal, pullView) }
    }

    /** PK, audience side (FloatViewPKController): the own anchor's stream plays on and the opponent's plays in the PK view. */
    fun startSytaToPullFor(
        channelType: Int, ownerPullUrl: String?, pullView: VideoViewWrapper?, peerPullUrl: String,
        callback: PlayerListener?, onReadyPlay: ((LivePlayer) -> Unit)?
    ) {
        getMainScope().launch { startPKPlayForAudience(this@LiveRoomManager, channelType, ownerPullUrl, peerPullUrl, callback, pullView, onReadyPlay) }
    }

    /** PK, streamer side (FloatViewPKController): pushes on and plays the opponent's accelerated stream (encoded H264, as the link sessions). */
    fun startAudienceStream(
        channelType: Int, pushUrl: String?, pullView: VideoViewWrapper, accPullUrl: String?,
        callback: PlayerListener, onReadyPlay: ((LivePlayer) -> Unit)?, useVideoCodec: ServiceVideoCodec
    ) {
        getMainScope().launch { startPKPlayForStreamer(channelType, useVideoCodec, accPullUrl, pushUrl, callback, pullView, onReadyPlay, VideoEncodeType.H264) }
    }

    /** The streamer's link session is over: every linker's player goes and the push encoder is the room's again. */
    fun onStreamerStart() {
        getMainScope().launch {
            sytaToPlayGroup.streamMap.keys.toList().forEach { stopSytaToForStreamer(it) }
        }
    }

    // Pings both HTTP services one after the other
    suspend fun joinIMGroupPing() {
        // The second ping is sent only after the first returns, and it is skipped if the first
        // throws.
        ApiClient.getCoroutinesService().echoPing()
        ApiClient.getCoroutinesServiceV2().echoPing()
    }
}

/** The room's IM group is joined: it becomes the manager's group and the backend is told. */
internal fun joinGroupFor(manager: LiveRoomManager, groupId: String?, streamerId: String?, streamerSign: String?) {
    manager.groupId = groupId ?: return
    ApiClient.getHttpService().memberJoinGroup(MemberGroupReq(groupId, UserProfileCache.getInstance().userId2))
        .compose(RxTransformers.ioToMainTransformer()).subscribe(MemberJoinGroupObserver(groupId))
}

/** Leaves the current room: heartbeat, IM group (unless the mini room takes it), streams. */
internal fun exitRoomFor(manager: LiveRoomManager) {
    HeartBeatKeeper.stopHeartBeat()
    val gid = manager.groupId
    val entity = manager.liveShowEntity
    if (gid != null && (entity == null || manager.pkScoreFilter?.invoke(false, entity) != true)) {
        IMManagerImpl.getInstance().quitGroup(gid)
        ApiClient.getHttpService().memberLeaveGroup(MemberGroupReq(gid, UserProfileCache.getInstance().userId2))
            .compose(RxTransformers.ioToMainTransformer()).subscribe({}, { LogUtil.d("LiveRoomMgr", "[exitRoom] memberLeaveGroup $it") })
    }
    manager.groupId = null
    manager.audioPlayStream?.destory()
    manager.audioPlayStream = null
    manager.stopPkPlayForAll()
    org.greenrobot.eventbus.EventBus.getDefault().post(LeaveRoomEvent(manager.userId))
}

/** Plays the room's stream in the audience view, creating the player on first use. */
internal suspend fun pullAudienceStreamFor(manager: LiveRoomManager, pullUrl: String?, videoView: VideoViewWrapper?, callback: PlayerListener) {
    // as for the streamer's preview (startLocalPreview), the live SDK is made when none is yet
    if (manager.audioPlayStream == null) MurphyModule.makeSureCurrentLiveSdk(null)
    val player = manager.audioPlayStream
        ?: MurphyModule.getLiveSdk()?.createLivePlayStream()?.let { manager.createPlayStreamWrapper(it) }
    manager.audioPlayStream = player
    player?.setPlayStreamCb(callback)
    player?.let { PlayUrlHelper.startPlayWithH264Template(it, pullUrl ?: "", false, videoView) }
}

/** Applies the room's mute state to a new player. */
internal fun applyMuteFor(manager: LiveRoomManager, player: LivePlayer?, tag: String, step: String, log: Boolean) {
    if (log) LogUtil.d("rePull", "[$step] $tag mute=${manager.isMuted}")
    player?.setMute(manager.isMuted)
}

/** Tells the linked user over IM that the link is cancelled. */
internal fun sendSytaToCancelFor(manager: LiveRoomManager, toUserID: String, groupId: String) {
    val event = SytaToCancelNotificationEvent(IMUserEntity(UserProfileCache.getInstance().user), SytaToResource(groupId, null, null, null))
    IMManagerImpl.getInstance().sendP2PTextMsg(toUserID, JsonUtil.toJson(event), object : IMManager.ResultCallback {
        override fun onSuccess(vararg args: Any) {}
        override fun onError(code: Int, errInfo: String) {
            LogUtil.d("LiveRoomMgr", "[sendSytaToCancel] error $code $errInfo")
        }
    })
}
