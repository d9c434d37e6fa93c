/*
 * Publishes the local camera and microphone through the shared Zego Express engine, and tracks
 * progress in a PushConfig whose pushStage moves between none, local preview, streaming and
 * paused. newInstance sets owner, and init then configures the engine and installs a custom video
 * process handler that passes each captured texture through liveBeauty. Engine events arrive
 * through IZegoEventHandler overrides and are reported into LiveData and pushStreamCb. isDestoryed
 * is simply owner == null, so each setter guarded by it does nothing after destory. destory waits
 * up to 3000 ms for the texture pipeline's onStop before removing the handler.
 */
package com.learn.murphy.impl.zego

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.player.FrameListener
import app.player.TextureListener

import app.push.AudioMode
import app.push.FocusMode
import app.push.PushConfig
import app.push.PushQuality
import app.push.PushStreamConfig
import app.push.StreamQualityData
import app.push.VideoEncodeType
import app.push.VideoQuality

import com.learn.murphy.framework.kt.awaitTimeOut
import com.learn.murphy.impl.zego.helper.addZegoView
import com.learn.murphy.impl.zego.helper.collectData
import com.learn.murphy.impl.zego.helper.toVideoCodec
import com.learn.murphy.impl.zego.helper.toVideoConfig
import com.learn.murphy.impl.zego.helper.toZegoWeakNetStrategy
import com.learn.murphy.widget.VideoViewWrapper

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoCameraFocusMode
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty
import im.zego.zegoexpress.constants.ZegoVideoCodecID
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality
import im.zego.zegoexpress.entity.ZegoVideoConfig

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import live.stream.LivePusher

import net.telrira.lib.getMainScope

import org.json.JSONObject

import log.Logger


private const val TAG = "ZegoLiveRoomStreamPush"

/**
 * 直播视频SdkView 默认Tag
 */
private const val VIDEO_VIEW_WRAPPER_TAG_KEY: String = "zego_sdk_view"


/**
 * 推流直播
 */
class ZegoLiveRoomStreamPush : IZegoEventHandler(),LivePusher {
    @Volatile
    private var destorying = false
    @Volatile
    private var isTextureCreated = false
    /**
     * Counts changeMirror calls; the remainder modulo 4 picks the next mirror mode.
     */
    private var mirrorIndex = 0
    @Volatile
    private var onStopCallDeferred: CompletableDeferred<Unit>? = null
    @Volatile
    private var owner: ZegoLiveSdkImpl? = null
    @Volatile
    private var videoHeight = 0
    @Volatile
    private var videoWidth = 0

    override fun onPublisherVideoSizeChanged(
        width: Int,
        height: Int,
        channel: ZegoPublishChannel?
    ) {
    }

    private fun init(cfg:PushStreamConfig) {
        // Applies cfg to the engine: video config, post-capture scaling, a traffic-control bitrate
        // floor, capture devices, pause image, traffic control and the texture handler. The front
        // camera is then selected, and only then is the pusher added to the owner's destroy list.
        Logger.d(TAG,"[init] cfg=$cfg")

        context?.pushInitConfig=cfg

        owner?.eventCallback?.add(this)

        ZegoExpressEngine.getEngine()
                .setVideoConfig(ZegoVideoConfig().apply {
                    bitrate = cfg.videoQuality.bitrate
                    fps = cfg.videoFPS
                    captureWidth = cfg.videoQuality.captureWidth
                    captureHeight = cfg.videoQuality.captureHeight
                    encodeWidth = cfg.videoQuality.width
                    encodeHeight = cfg.videoQuality.height
                    codecID=ZegoVideoCodecID.DEFAULT
                    videoWidth=cfg.videoQuality.width
                    videoHeight=cfg.videoQuality.height
                })
        ZegoExpressEngine.getEngine()
            .setCapturePipelineScaleMode(
                ZegoCapturePipelineScaleMode.POST
            )
        // Asks the engine to keep video at a bitrate of at least 500 under traffic control and to
        // use its ultra-low frame-rate mode at that floor.
        ZegoExpressEngine.getEngine()
                .setMinVideoBitrateForTrafficControl(500,ZegoTrafficControlMinVideoBitrateMode.ULTRA_LOW_FPS)
        ZegoExpressEngine.getEngine().enableCamera(!cfg.onlyVoice)
        ZegoExpressEngine.getEngine()
            .enableAudioCaptureDevice(true)
        // Voice-only pushes get an empty dummy image path; otherwise imageWhenPausePush is used,
        // or an empty path when that is null.
        ZegoExpressEngine.getEngine().setDummyCaptureImagePath(if(cfg.onlyVoice)"" else cfg.imageWhenPausePush?:"",
                ZegoPublishChannel.MAIN)
        // BASIC traffic control applies when the config has no weak-network strategy.
        val zegoWeakNetStrategy = cfg.weakNetStrategy?.toZegoWeakNetStrategy()
                ?: ZegoTrafficControlProperty.BASIC.value()
        Logger.d(TAG,"enableTrafficControl(true, $zegoWeakNetStrategy)")
        ZegoExpressEngine.getEngine()
                .enableTrafficControl(true, zegoWeakNetStrategy)

        ZegoExpressEngine.getEngine().setCustomVideoProcessHandler(object :
                IZegoCustomVideoProcessHandler() {
            override fun onCapturedUnprocessedTextureData(
                textureID: Int,
                width: Int,
                height: Int,
                referenceTimeMillisecond: Long,
                channel: ZegoPublishChannel
            ) {
                // liveBeauty returns the id of the processed texture. Without a liveBeauty, the
                // captured texture goes back to the engine unchanged.
                val text = liveBeauty?.onTextureCreated(textureID, width, height)
                    ?: textureID
                ZegoExpressEngine.getEngine().sendCustomVideoProcessedTextureData(
                    text,
                    width,
                    height,
                    referenceTimeMillisecond,
                    channel
                )
            }

            override fun onStart(channel: ZegoPublishChannel) {
                // Shares liveBeautyCallLock with stopPushStreamAndWaitGlThreadRelease, so onStart
                // either runs before teardown begins or sees destorying and skips liveBeauty.
                synchronized(liveBeautyCallLock) {
                    if (destorying)
                        return
                    liveBeauty?.let {
                        isTextureCreated = true
                        Logger.d(TAG,"callback onTextureCreate")
                        it.onStart()
                    }
                }
            }

            override fun onStop(channel: ZegoPublishChannel) {
                synchronized(liveBeautyCallLock) {
                    isTextureCreated = false
                    Logger.d(TAG,"callback onTextureDestoryed")
                    liveBeauty?.let {
                        it.onTextureDestoryed()
                    }
                    // Releases a pending wait in stopPushStreamAndWaitGlThreadRelease; when
                    // nothing is waiting, the field is null and nothing happens.
                    onStopCallDeferred?.complete(Unit)
                }
            }
        })
        // Selecting the front camera also asks setLight to turn the torch off.
        useFrontCamera(true)

        owner?.listenerOnDestory?.add(onDestory)
    }

    private suspend fun stopPushStreamAndWaitGlThreadRelease(waitMs:Int) {
        // The flag and the deferred are set under the lock, so an onStop running concurrently
        // either sees the deferred or ran before it existed. When no texture is live, the method
        // does not wait at all.
        synchronized(liveBeautyCallLock) {
            destorying = true
            onStopCallDeferred = if (isTextureCreated) {
                Logger.d(TAG,"[stopPushStreamAndWaitGlThreadRelease] start wait")
                CompletableDeferred<Unit>()
            } else {
                Logger.d(TAG,"[stopPushStreamAndWaitGlThreadRelease] start no wait")
                null
            }
        }
        stopPushStream()
        stopLocalPreview()
        // The wait is bounded by waitMs, so teardown continues after the timeout even if onStop
        // never comes.
        onStopCallDeferred?.awaitTimeOut(waitMs.toLong())
        Logger.d(TAG,"[stopPushStreamAndWaitGlThreadRelease] end")
    }

    fun changeMirror() {
        // Does nothing after destory. Each call steps through the four modes; the fifth call has
        // index 4, and 4 % 4 = 0 gives ONLY_PREVIEW_MIRROR again.
        if(isDestoryed)
            return
        val listIndex = listOf(
            ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR,
            ZegoVideoMirrorMode.BOTH_MIRROR,
            ZegoVideoMirrorMode.NO_MIRROR,
            ZegoVideoMirrorMode.ONLY_PUBLISH_MIRROR
        )
        val type = listIndex[mirrorIndex % listIndex.size]
        mirrorIndex++
        Logger.d(TAG,"[changeMirror] type=$type")
        ZegoExpressEngine.getEngine().setVideoMirrorMode(type)
    }

    suspend override fun destory() {
        Logger.d(TAG,"[destory] start [${context?.customTag}]")
        // The listeners are copied and the list is cleared before each runs with this pusher, so
        // none runs twice and a listener cannot disturb the loop.
        listenerOnDestory.toList().also { listenerOnDestory.clear() }.forEach {
            it.invoke(this)
        }
        listenerOnDestory.clear()
        owner?.listenerOnDestory?.remove(onDestory)
        owner?.eventCallback?.remove(this)
        // Runs while owner is still set, because stopPushStream and stopLocalPreview return early
        // once owner is null.
        stopPushStreamAndWaitGlThreadRelease(3000)
        // The handler is removed only after the wait, so onStop can still arrive and complete it.
        ZegoExpressEngine.getEngine().setCustomVideoProcessHandler(null)
        Logger.d(TAG,"[destory] stop [${context?.customTag}]")
        context = null
        owner = null
    }

    override fun enableAEC(enable: Boolean) {
        if(isDestoryed)
            return
        context?.enableAEC=enable
        ZegoExpressEngine.getEngine().enableAEC(enable)
    }

    override fun enableAutoFocus(focusMode: FocusMode) {
        Logger.d(TAG,"[enableAutoFocus] autoFocus=$focusMode")
        if(isDestoryed)
            return
        // An auto-focus mode maps to continuous auto focus; any other mode maps to single
        // AUTO_FOCUS, and taps set the point.
        ZegoExpressEngine.getEngine().setCameraFocusMode(
            if (focusMode.isAutoFocus) ZegoCameraFocusMode.CONTINUOUS_AUTO_FOCUS else ZegoCameraFocusMode.AUTO_FOCUS, ZegoPublishChannel.MAIN)
        context?.focusMode = focusMode
    }

    override fun setVideoQuality(videoQuality: VideoQuality) {
        Logger.d(TAG,"[setVideoQuality] videoQuality=$videoQuality [${context?.customTag}]")
        // Starts from the engine's current config so that fps and codec are kept, falling back to
        // one built from the init config or a default. Only bitrate and the capture and encode
        // sizes change, and this runs even after destory.
        val old = (ZegoExpressEngine.getEngine().videoConfig ?: context?.pushInitConfig?.toVideoConfig() ?: ZegoVideoConfig())
            .apply {
                bitrate = videoQuality.bitrate
                captureWidth = videoQuality.captureWidth
                captureHeight = videoQuality.captureHeight
                encodeWidth = videoQuality.width
                encodeHeight = videoQuality.height
            }
        ZegoExpressEngine.getEngine().setVideoConfig(old
        )
        context?.pushInitConfig?.videoQuality=videoQuality
        videoWidth=videoQuality.width
        videoHeight=videoQuality.height
    }

    override fun stopLocalPreview() {
        Logger.d(TAG,"[stopLocalPreview]")
        if(isDestoryed)
            return
        // Stage NONE means neither preview nor publishing.
        context?.pushStage = APUSHING_STAGE_NONE
        ZegoExpressEngine.getEngine().stopPreview()
    }

    override fun startLocalPreview(videoView: VideoViewWrapper) {
        Logger.d(TAG,"[startLocalPreview] [${context}]")
        if(isDestoryed)
            return
        context?.videoView=videoView
        context?.pushStage = APUSHING_STAGE_LOCAL_VIEW
        // A tap is turned into fractions of the view; for example, (540, 960) on a 1080x1920 view
        // gives a focus point of (0.5, 0.5).
        videoView.addZegoView(KEY_ZEGO, true) { x, y, videoWidth, videoHeight ->
            when(context?.focusMode){
                FocusMode.CustomFocus -> {
                    ZegoExpressEngine.getEngine().setCameraFocusPointInPreview(
                        x / videoWidth,
                        y / videoHeight,
                            ZegoPublishChannel.MAIN
                    )
                }
                FocusMode.AutoFocusBeforeClick -> {
                    Logger.d(TAG,"[startLocalPreview] user click view and set to CustomFocus")
                    ZegoExpressEngine.getEngine().setCameraFocusPointInPreview(
                        x / videoWidth,
                        y / videoHeight,
                            ZegoPublishChannel.MAIN
                    )
                    // The first tap in AutoFocusBeforeClick switches the pusher to CustomFocus, so
                    // later taps take the first branch.
                    enableAutoFocus(FocusMode.CustomFocus)
                }
                else -> {}
            }
        }
        // The stage is already LOCAL_VIEW when a missing container view stops the preview from
        // starting.
        val containerView = videoView.unwrapperView ?: return
        ZegoExpressEngine.getEngine().startPreview(
            ZegoCanvas(containerView).also {
                it.viewMode = ZegoViewMode.ASPECT_FILL
            }
        )
        // Reapplies the stored focus mode to the camera that just started, defaulting to
        // CustomFocus.
        enableAutoFocus(context?.focusMode?:FocusMode.CustomFocus)
        // onStart is posted to the main dispatcher, so it runs after this call returns.
        getMainScope().launch(Dispatchers.Main){
            pushStreamCb?.onStart()
        }

    }

    override fun startPushStream( streamId: String?) {
        Logger.d(TAG,"[startPushStream] url=$streamId [${context}]")
        if(isDestoryed)
            return
        // A null or empty id is ignored, and so is a repeat of the id already publishing.
        if (streamId.isNullOrEmpty())
            return
        if (context?.pushStage == APUSHING_STAGE_STREAM && streamId == context?.pushUrl)
            return
        // Any earlier publish is stopped before the new one starts.
        stopPushStream()
        context?.pushStage = APUSHING_STAGE_STREAM
        context?.pushUrl = streamId
        ZegoExpressEngine.getEngine().startPublishingStream(streamId)
    }

    fun stopPushStream() {
        Logger.d(TAG,"[stopPushStream] streamId=${context?.pushUrl} ${context}")
        if(isDestoryed)
            return
        // Stopping returns the stage to LOCAL_VIEW, even when no preview is running.
        context?.pushStage = APUSHING_STAGE_LOCAL_VIEW
        context?.pushUrl = ""
        ZegoExpressEngine.getEngine().stopPublishingStream()
    }

    override fun pausePushStream() {
        Logger.d(TAG,"[pausePushStream] streamId=${context?.pushUrl}")
        if(isDestoryed)
            return
        context?.pushStage = APUSHING_STAGE_PAUSE_STREAM
        // Pausing only disables camera and microphone capture; the engine keeps publishing,
        // showing the dummy image set in init.
        ZegoExpressEngine.getEngine().enableCamera(false)
        ZegoExpressEngine.getEngine()
            .enableAudioCaptureDevice(false)
    }

    override fun resumePushStream() {
        Logger.d(TAG,"[resumePushStream] streamId=${context?.pushUrl}")
        if(isDestoryed)
            return
        context?.pushStage = APUSHING_STAGE_STREAM
        // The camera returns only when an init config exists and is not voice-only; audio capture
        // always returns.
        if((context?.pushInitConfig?.onlyVoice)==false)
            ZegoExpressEngine.getEngine().enableCamera(true)
        ZegoExpressEngine.getEngine().enableAudioCaptureDevice(true)
    }

    fun setGop(gop: Int) {
        if(isDestoryed)
            return
        Logger.d(TAG,"[setGop][${context?.customTag}] gop=$gop")
        // Recorded only in the push config; this method makes no engine call.
        context?.pushInitConfig?.gop=gop
    }

    override fun setFps(fps: Int) {
        if(isDestoryed)
            return
        Logger.d(TAG,"[setFps][${context?.customTag}] fps=$fps")
       context?.pushInitConfig?.videoFPS=fps
    }
    override fun setVideoBitrate(minBitrate: Int, maxBitrate: Int) {
        if (isDestoryed) return
        Logger.d(TAG,"[setVideoBitrate][${context?.customTag}] bitrate=[$minBitrate,$maxBitrate]")
        // Kept in the push config, where restoreContext reads min and max back.
        context?.minBitrate = minBitrate
        context?.maxBitrate = maxBitrate
    }

    override fun useFrontCamera( use:Boolean){
        Logger.d(TAG,"[useFrontCamera] use=$use")
        if(isDestoryed)
            return
        context?.useFrontCamera = use
        ZegoExpressEngine.getEngine().useFrontCamera(use)
        // Switching to the front camera turns the torch off.
        if (use) {
            setLight(false)
        }
    }

    override fun onPublisherQualityUpdate(streamID: String?, quality: ZegoPublishStreamQuality?) {
        // pushUrl holds the stream id passed to startPublishingStream, so reports for other
        // streams are ignored.
        if(streamID!=null && streamID == context?.pushUrl){
            // The PushQuality in the LiveData is refilled in place; for example, 64.7 and 1200.9
            // KBPS give audioBitrate 64, videoBitrate 1200 and netSpeed 1264.
            val mustModifyTmp = context?.liveDataPushQuality?.value
               ?: PushQuality()
            mustModifyTmp.apply {
                audioBitrate = (quality?.audioKBPS ?: 0.0).toInt()// 音频码率
                videoBitrate = (quality?.videoKBPS ?: 0.0).toInt()// 视频码率
                netSpeed =  audioBitrate + videoBitrate
                videoFps = (quality?.videoEncodeFPS ?: 0.0).toInt()// 视频编码帧率
                videoWidth = this@ZegoLiveRoomStreamPush.videoWidth
                videoHeight = this@ZegoLiveRoomStreamPush.videoHeight
                videoCodec = quality?.videoCodecID?.toVideoCodec()
            }
            context?.liveDataPushQuality?.postValue(mustModifyTmp)
            if(quality!=null){
                qualityData.collectData(quality,context?.pushUrl,videoWidth,videoHeight)
                context?.pushStreamCb?.onFrameData(qualityData)
            }
        }
    }
    override fun onPublisherStateUpdate(
        streamID: String?,
        state: ZegoPublisherState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        // Reports every stream with no id check. NO_PUBLISH with a nonzero error maps to onStop,
        // PUBLISH_REQUESTING with a nonzero error maps to onEnd, and PUBLISHING maps to onPause.
        when(state){
            ZegoPublisherState.NO_PUBLISH->{
                if(errorCode!=0) {
                    Logger.d(TAG, "[onPublisherStateUpdate][${customTag}] onPushError")
                    pushStreamCb?.onStop()
                }
            }
            ZegoPublisherState.PUBLISH_REQUESTING->{
                if(errorCode!=0) {
                    Logger.d(TAG, "[onPublisherStateUpdate] onPushRetry")
                    pushStreamCb?.onEnd()
                }
            }
            ZegoPublisherState.PUBLISHING->{
                Logger.d(TAG,"[onPublisherStateUpdate] onPushBegin")
                pushStreamCb?.onPause()
            }
            else -> {}
        }
    }

    override fun restoreContext(context: PushConfig) {
        // Rebuilds pushing from another pusher's saved config: identity, callbacks and beauty
        // first, then encoding settings, then the stage, then the device toggles.
        Logger.d(TAG,"[restoreContext][${context.customTag}]")

        this@ZegoLiveRoomStreamPush.context?.customTag = context.customTag
        this@ZegoLiveRoomStreamPush.context?.pushStreamCb = context.pushStreamCb
        this@ZegoLiveRoomStreamPush.context?.liveBeauty = context.liveBeauty

        // A different stage tears down publishing and preview. With the same stage they keep
        // running, and startPushStream below skips the unchanged id.
        if(this@ZegoLiveRoomStreamPush.context?.pushStage!= context.pushStage){
            stopPushStream()
            stopLocalPreview()
        }

        context.pushInitConfig?.videoQuality?.let {
            setVideoQuality(it)
        }
        setVideoEncode(context.encodeType)
        // The bitrate range is applied only when both bounds are set.
        context.minBitrate?.let {minB->
            context.maxBitrate?.let {
                setVideoBitrate(minB,it)
            }
        }

        // Stage NONE, or a stage with no saved view, restores nothing here; a paused stage is
        // started and then paused again.
        when(context.pushStage){
            APUSHING_STAGE_LOCAL_VIEW-> context.videoView?.let {
                startLocalPreview(it)
            }
            APUSHING_STAGE_STREAM-> context.videoView?.let {
                startLocalPreview(it)
                startPushStream(context.pushUrl)
            }
            APUSHING_STAGE_PAUSE_STREAM->{
                context.videoView?.let {
                    startLocalPreview(it)
                    startPushStream(context.pushUrl)
                    pausePushStream()
                }
            }
        }
        useFrontCamera(context.useFrontCamera)
        setMirror(context.isMirror)
        setMute(context.isMute)
        setLight(context.isLight)
        enableAEC(context.enableAEC)
        // Adopting the old LiveData after resetting its value keeps observers of the previous
        // pusher attached; ctx is the same config as context.
        context.liveDataPushQuality.value?.reset()
        ctx?.liveDataPushQuality=context.liveDataPushQuality

    }


    val customTag : String
        get() = context?.customTag?:""
    override fun setCustomTag(customTag: String) {
            context?.customTag = customTag
        }
    val isMute: Boolean
        get() = ZegoExpressEngine.getEngine().isMicrophoneMuted()
    override fun setMute(mute: Boolean) {
            Logger.d(TAG,"[setMute] isMute=$mute")
            if(isDestoryed)
                return
            context?.isMute = mute
            ZegoExpressEngine.getEngine().muteMicrophone(mute)
        }

    val isLight: Boolean
        get() = context?.isLight?:false
    override fun setLight(boolean: Boolean) {
            if(isDestoryed)
                return
            Logger.d(TAG,"[setLight] isLight=$boolean")
            val cmd = """
{
"method":"express.device.enable_torch",
"params": {
"enable": $boolean,
"channel": 0
}
}
""".trimIndent()
             // The torch command is sent only when the value changes, so repeat calls cost
             // nothing.
             if(context?.isLight != boolean){
                 context?.isLight = boolean
                 ZegoExpressEngine.getEngine().callExperimentalAPI(cmd)
            }

        }

    val isMirror: Boolean
        get() = context?.isMirror?:false
    override fun setMirror(mirror: Boolean) {
            Logger.d(TAG,"[setMirror] enable=$mirror")
            if(isDestoryed)
                return
            context?.isMirror = mirror
            // Mirror on mirrors both preview and published video; off keeps the mirror on the
            // preview only.
            if (mirror) {
                ZegoExpressEngine.getEngine().setVideoMirrorMode(ZegoVideoMirrorMode.BOTH_MIRROR)
            } else {
                ZegoExpressEngine.getEngine()
                    .setVideoMirrorMode(ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR)
            }
        }
    val isUseFrontCamera: Boolean
        get() = context?.useFrontCamera?:true
    val isDestoryed: Boolean
        get() = owner==null

    override val ctx: PushConfig?
        get() = context

    override var audioQuality: AudioMode
        get() = context?.audioQuality?:AudioMode.Music
        set(audioQuality) {
        // Stored in the push config only; no engine call is made here.
        if(isDestoryed)
            return
        Logger.d(TAG,"[setAudioQuality][${context?.customTag}] audioQuality=$audioQuality")
         context?.audioQuality=audioQuality
    }
    val focusMode: FocusMode
        get() = context?.focusMode?:FocusMode.CustomFocus

    val pushStreamCb: FrameListener?
        get() = context?.pushStreamCb
    override fun setPushStreamCb(value: FrameListener?) {
            context?.pushStreamCb=value
        }
    val liveBeauty: TextureListener?
        get() = context?.liveBeauty
    override fun setLiveBeauty(value: TextureListener?) {
            context?.liveBeauty=value
        }
    val videoEncode: VideoEncodeType
        get() = context?.encodeType?:VideoEncodeType.H264
    override fun setVideoEncode(videoEncodeType: VideoEncodeType) {
            if(isDestoryed)
                return
            Logger.d(TAG,"[setVideoEncode][${context?.customTag}] videoEncodeType=$videoEncodeType")
            context?.encodeType=videoEncodeType
        }

    override val liveDataVolumn: LiveData<Int>
        get() = context?.liveDataVolumn?: MutableLiveData()

    /**
     * A single lambda instance, so the reference added to the owner's destroy list in init can
     * later be removed in destory.
     */
    private val onDestory:suspend () -> Unit = {
        destory()
    }

    override val liveDataPushQuality: LiveData<PushQuality>
        get() = context?.liveDataPushQuality?:MutableLiveData()

    override val listenerOnDestory: MutableList<(LivePusher) -> Unit> = ArrayList()

    /**
     * Guards destorying, isTextureCreated and onStopCallDeferred between teardown and the texture
     * handler's callbacks.
     */
    private val liveBeautyCallLock=Object()
    /**
     * All state that restoreContext copies lives here; destory sets it to null, after which each
     * context?. access does nothing.
     */
    private var context:PushConfig? = PushConfig()
    private val qualityData = StreamQualityData()
    companion object {
        private const val TAG = "ZegoLiveRoomStreamPush"
        private const val KEY_ZEGO = "zego_sdk_view"

        // Push stages as stored in PushConfig.pushStage: 0 none, 1 local preview, 2 publishing, 3
        // paused.
        private const val APUSHING_STAGE_NONE = 0
        private const val APUSHING_STAGE_LOCAL_VIEW = 1
        private const val APUSHING_STAGE_STREAM = 2
        private const val APUSHING_STAGE_PAUSE_STREAM = 3

        /**
         * @param owner 所属的对象
         * @param cfg 初始化配置
         */
        fun newInstance(owner: ZegoLiveSdkImpl, cfg: PushStreamConfig) = ZegoLiveRoomStreamPush().also {
            // owner is set before init, because init registers with the owner and useFrontCamera
            // returns early while owner is null.
            it.owner = owner
            it.init(cfg)
        }
    }


}
