/*
 * Wraps the ZegoExpressEngine SDK as a live-stream factory. Construction configures and creates
 * the engine, installs one event handler, probes H.265 support and publishes itself through the
 * companion instance. init(roomId, uid) moves the engine's room login, and the play and push
 * streams it creates are handed this object. Engine events flow through ZegoEventHandlerImpl to
 * every entry of eventCallback, with room events filtered to the current room. destoryAll tears
 * down streams and listeners, logs out, and suspends until the engine reports that it has been
 * destroyed.
 */
package com.learn.murphy.impl.zego

import android.app.Application
import com.learn.murphy.LiveSdkModule
import com.learn.murphy.framework.coroutine.sureCallInUI
import com.learn.murphy.impl.AbstractLiveStreamFactory
import com.learn.murphy.impl.zego.callback.IZegoLiveSdkCallBack
import com.learn.murphy.impl.zego.data.RoomInfo
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoVideoCodecID
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import live.stream.LivePlayer
import live.stream.LivePusher
import app.push.PlayStreamConfig
import app.push.PushStreamConfig
import app.push.SdkType
import org.json.JSONObject
import log.Logger

private const val TAG = "ZegoLiveSdkImpl"

open class ZegoLiveSdkImpl : AbstractLiveStreamFactory() {
    companion object {
        /**
         * Set to the most recently constructed object in init; reading it before any construction
         * throws UninitializedPropertyAccessException.
         */
        lateinit var instance: ZegoLiveSdkImpl
    }

    override val sdkType = SdkType.Zego
    /**
     * Receivers of engine events relayed by ZegoEventHandlerImpl, called in insertion order and
     * emptied by destoryAll.
     */
    val eventCallback: MutableList<IZegoEventHandler> = mutableListOf()
    val sdkCallback: MutableList<IZegoLiveSdkCallBack> = mutableListOf()

    //当前登录的Uid
    @Volatile
    private var curLoginUid = ""

    @Volatile
    var curRoomInfo = RoomInfo("")
    /**
     * Suspend hooks run by destoryAll, which empties the list before running them, so each hook
     * registered before a teardown runs once in it.
     */
    val listenerOnDestory = mutableListOf<suspend () -> Unit>()
    /**
     * Filled once during construction from the engine's capability query; false on devices without
     * H.265 support.
     */
    var supportH265EnCoder: Boolean = false
        private set
    var supportH265DeCoder: Boolean = false
        private set

    /**
     * Order matters here: setEngineConfig must come before createEngine for the advanced settings
     * to apply, and every getEngine call comes after createEngine. Hardware encoding and decoding
     * are switched on and automatic gain control off for all later streams.
     */
    init {
        instance = this

        val appId = LiveSdkModule.zegoSdkInitCfg.appId
        val appSign = LiveSdkModule.zegoSdkInitCfg.appSign
        val config = ZegoEngineConfig().apply {
            advancedConfig["play_clear_last_frame"] = "true"
            advancedConfig["set_verbose"] = "false"
            //断网60分钟，自动再次去链接
            advancedConfig["room_retry_time"] = "3600"
        }
        ZegoExpressEngine.setEngineConfig(config)
        val scenario = ZegoScenario.GENERAL //直播场景
        ZegoExpressEngine.createEngine(
            appId, appSign,
            false, scenario,
            LiveSdkModule.applicationContext as Application,
            null
        )
        ZegoExpressEngine.getEngine().run {
            enableAGC(false)
            enableHardwareEncoder(true)
            enableHardwareDecoder(true)

        }

        ZegoExpressEngine.getEngine().setEventHandler(ZegoEventHandlerImpl())

        // The API-called callback is static on ZegoExpressEngine and only logs each SDK call's
        // error code, function name and info.
        ZegoExpressEngine.setApiCalledCallback(object : IZegoApiCalledEventHandler() {
            override fun onApiCalledResult(errorCode: Int, funcName: String?, info: String?) {
                Logger.d(
                    TAG,
                    "[onApiCalledResult] errorCode=$errorCode funcName=$funcName info=$info"
                )
            }
        })

        // Frames reach custom video processing as GL 2D textures, so a processor attached later
        // must work on an OpenGL texture rather than a CPU buffer.
        ZegoExpressEngine.getEngine().enableCustomVideoProcessing(
            true, ZegoCustomVideoProcessConfig().apply {
                bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
            })
        // codec id 3: H.265
        supportH265EnCoder =
            ZegoExpressEngine.getEngine()
                .isVideoEncoderSupported(ZegoVideoCodecID.getZegoVideoCodecID(3))
        supportH265DeCoder =
            ZegoExpressEngine.getEngine()
                .isVideoDecoderSupported(ZegoVideoCodecID.getZegoVideoCodecID(3))
        if (supportH265EnCoder)
            Logger.d("Swim", "Current device support H265 encoder.")
        else
            Logger.d("Swim", "Current device does not support H265 encoder.")
        if (supportH265DeCoder)
            Logger.d("Swim", "Current device support H265 decoder.")
        else
            Logger.d("Swim", "Current device does not support H265 decoder.")
    }

    //pull roomId var
    private var roomId: String? = null

    /**
     * Switches the engine to roomId as uid. The previous room is logged out only when the room or
     * uid changed and a previous room exists; the stored room, uid and room filter are then always
     * replaced. Login happens only when both values are non-empty, so init("", "") just leaves the
     * old room, after which room events carrying a real room ID are no longer forwarded. Calling
     * again with the same room and uid skips logout but logs in again.
     */
    protected fun init(roomId: String, uid: String) {
        Logger.d(
            TAG,
            "[init] oldRoomId=${curRoomInfo.roomId} oldOwner=${curLoginUid} newRoomId=$roomId newOwner=$uid "
        )
        if (roomId != curRoomInfo.roomId || uid != curLoginUid) {
            if (curRoomInfo.roomId.isNotEmpty()) {
                ZegoExpressEngine.getEngine().logoutRoom(curRoomInfo.roomId)
            }
        }

        this.curRoomInfo = RoomInfo(roomId)
        this.curLoginUid = uid
        this.roomId = roomId

        if (roomId.isNotEmpty() && uid.isNotEmpty()) {
            ZegoExpressEngine.getEngine().loginRoom(roomId, ZegoUser(uid))
        }
    }

    /**
     * A null config falls back to PlayStreamConfig.getDefault().
     */
    final override fun innerCreateLivePlayStream(config: PlayStreamConfig?): LivePlayer {
        return ZegoLiveRoomStreamPlay.newInstance(
            this,
            config ?: PlayStreamConfig.getDefault()
        )
    }

    final override fun innerCreateLivePushStream(config: PushStreamConfig): LivePusher {
        return ZegoLiveRoomStreamPush.newInstance(this, config)
    }

    override fun toString(): String {
        return "playStreams=${playStreams.size} pushStreams=${pushStreams.size} listenerOnDestory=${listenerOnDestory.size}"
    }

    override fun version(): String {
        return ZegoExpressEngine.getVersion() ?: ""
    }

    /**
     * Inside sureCallInUI, it first forgets all streams, runs each destroy hook, drops every
     * listener and logs out of the current room. It then suspends until destroyEngine's completion
     * callback resumes the coroutine. The hooks are copied and the list is cleared before they
     * run, so a hook that registers another hook does not make that one run in this pass.
     */
    override suspend fun destoryAll() {
        Logger.d(TAG, "[destoryAll] $this")
        sureCallInUI {
            playStreams.clear()
            pushStreams.clear()
            listenerOnDestory.toMutableList().run {
                listenerOnDestory.clear()
                forEach {
                    it.invoke()
                }
            }
            listenerOnDestory.clear()
            listenerOnDestory.clear()
            eventCallback.clear()
            sdkCallback.clear()
            ZegoExpressEngine.getEngine().logoutRoom(curRoomInfo.roomId)
        }
        suspendCancellableCoroutine<Unit> {
            ZegoExpressEngine.destroyEngine(object : IZegoDestroyCompletionCallback {
                override fun onDestroyCompletion() {
                    Logger.d(
                        TAG,
                        "Zego destroyEngine finish"
                    )
                    it.resume(Unit)
                }
            })
        }
    }

    /**
     * Relays engine callbacks unchanged to each handler in eventCallback; as an inner class it
     * reads the outer roomId used for filtering.
     */
    inner class ZegoEventHandlerImpl : IZegoEventHandler() {
        override fun onPlayerQualityUpdate(
            streamID: String?,
            quality: ZegoPlayStreamQuality?
        ) {
            eventCallback.forEach { call ->
                call.onPlayerQualityUpdate(streamID, quality)
            }
        }


        override fun onPlayerRecvVideoFirstFrame(
            streamID: String?
        ) {
            eventCallback.forEach { call ->
                call.onPlayerRecvVideoFirstFrame(streamID)
            }
        }

        override fun onPlayerStateUpdate(
            streamID: String?,
            state: ZegoPlayerState?,
            errorCode: Int,
            extendedData: JSONObject?
        ) {
            eventCallback.forEach { call ->
                call.onPlayerStateUpdate(streamID, state, errorCode, extendedData)
            }
        }

        override fun onPlayerVideoSizeChanged(
            streamID: String?,
            width: Int,
            height: Int
        ) {
            eventCallback.forEach { call ->
                call.onPlayerVideoSizeChanged(streamID, width, height)
            }
        }

        override fun onPublisherQualityUpdate(
            streamID: String?,
            quality: ZegoPublishStreamQuality?
        ) {
            eventCallback.forEach { call ->
                call.onPublisherQualityUpdate(streamID, quality)
            }
        }

        override fun onPublisherStateUpdate(
            streamID: String?,
            state: ZegoPublisherState?,
            errorCode: Int,
            extendedData: JSONObject?
        ) {
            // Iterates over a copy, so a handler may add or remove entries in eventCallback while
            // publisher state is being delivered without disturbing this loop.
            eventCallback.toMutableList().forEach { call ->
                call.onPublisherStateUpdate(streamID, state, errorCode, extendedData)
            }
        }

        override fun onPublisherVideoSizeChanged(
            width: Int,
            height: Int,
            channel: ZegoPublishChannel?
        ) {
            eventCallback.forEach { call ->
                call.onPublisherVideoSizeChanged(width, height, channel)
            }
        }

        override fun onRoomStateUpdate(
            roomID: String?,
            state: ZegoRoomState?,
            errorCode: Int,
            extendedData: JSONObject?
        ) {
            // Only events for the room set by init reach the handlers; a null or different room ID
            // is dropped, so an update for room B after init("A", uid) is ignored.
            if (roomID == roomId && roomID != null) {
                eventCallback.forEach { call ->
                    call.onRoomStateUpdate(roomID, state, errorCode, extendedData)
                }
            }
        }

        override fun onRoomStreamUpdate(
            roomID: String?,
            updateType: ZegoUpdateType?,
            streamList: java.util.ArrayList<ZegoStream>?,
            extendedData: JSONObject?
        ) {
            // Stream additions and removals are filtered the same way, so handlers see only
            // streams of the current room.
            if (roomID == roomId && roomID != null) {
                eventCallback.forEach { call ->
                    call.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
                }
            }
        }


    }
}
