/*
 * Drives a V2TXLivePusher through preview, push, pause and teardown, and records every setting in
 * a PushConfig so that restoreContext can rebuild the same state from another config. Callers
 * build it through create, which runs init to set quality, custom texture processing and the
 * observer. Public setters first write the value into ctx and then pass it to the SDK pusher if
 * one exists. The inner PusherObserver turns SDK callbacks into LiveData posts, FrameListener
 * events and TextureListener calls. destory runs the destroy listeners, stops pushing, waits for
 * the GL context to be released, then drops the pusher, ctx and owner.
 */
package com.learn.murphy.impl.tx.v2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.learn.murphy.widget.VideoViewWrapper
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePusher
import com.tencent.live2.V2TXLivePusherObserver
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.tencent.rtmp.ui.TXCloudVideoView

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.telrira.lib.appScope

import org.json.JSONObject

import app.push.PushConfig
import app.push.PushStreamConfig
import app.push.StreamQualityData
import app.push.VideoCodec
import app.push.VideoQuality
import app.push.VideoEncodeType
import app.push.AudioMode
import app.push.FocusMode
import app.push.PushQuality

import live.stream.LivePusher
import app.player.TextureListener
import app.player.FrameListener
import log.Logger

import com.learn.murphy.impl.tx.helper.toSdkAudioQuality
import com.learn.murphy.impl.tx.helper.addTencentView
import com.learn.murphy.impl.tx.helper.fillPushStreamStatistics
import com.learn.murphy.framework.kt.awaitTimeOut
import com.learn.murphy.LiveSdkModule

/**
 * A null owner marks the destroyed state: most methods return at once when it is null, and destory
 * sets it to null as its last step.
 */
open class TencentLiveStreamPusher(protected var owner: TencentLiveSdkImplV2?) : LivePusher {
    companion object {
        /**
         * Construction must be paired with init, which stores pushInitConfig and creates the SDK
         * pusher; without init the pusher stays null and every call that forwards to it does
         * nothing.
         */
        fun create(owner: TencentLiveSdkImplV2, cfg: PushStreamConfig): TencentLiveStreamPusher {
            val pusher = TencentLiveStreamPusher(owner)
            pusher.init(cfg)
            return pusher
        }
    }
    /**
     * Set under lock when teardown begins and never reset, so onGLContextCreated stops firing
     * TextureListener.onStart once destruction has started.
     */
    @Volatile
    private var destroying: Boolean = false
    /**
     * Codec reported by the SDK warning handled in onWarning; it stays null until that warning
     * arrives and is copied into each quality and statistics update.
     */
    private var pushCodec: VideoCodec? = null
    protected var pusher: V2TXLivePusher? = null
    protected open val logTag: String = "TencentLiveRoomStreamPushV2"
    /**
     * Holds every recorded setting and the push stage; destory sets it to null, after which each
     * ctx?. write is skipped.
     */
    final override var ctx: PushConfig? = PushConfig()
        private set
    protected val currentCtx: PushConfig?
        get() = ctx
    /**
     * Kept as one lambda instance so that the reference added to owner.listenerOnDestory in init
     * can be removed by identity in destory.
     */
    private val onDestory: suspend () -> Unit = {
        destory()
    }

    /**
     * Callbacks that destory runs once, each receiving this pusher.
     */
    private val listenersOnDestory = mutableListOf<((LivePusher) -> Unit)>()

    override val listenerOnDestory: MutableList<((LivePusher) -> Unit)>
        get() = listenersOnDestory


    /**
     * When ctx is null a new, unattached LiveData is returned on every access, so observers added
     * then never receive values.
     */
    override val liveDataPushQuality: LiveData<PushQuality>
        get() = ctx?.liveDataPushQuality ?: MutableLiveData<PushQuality>()

    override val liveDataVolumn: LiveData<Int>
        get() = ctx?.liveDataVolumn ?: MutableLiveData<Int>()

    /**
     * Only stores the flag in ctx; restoreContext reads it back from there, and no SDK call is
     * made here.
     */
    override fun enableAEC(enable: Boolean) {
        if(owner == null){
            return
        }
        ctx?.enableAEC = enable
        Logger.d(logTag, "[enableAEC]")
    }

    override fun enableAutoFocus(focusMode: FocusMode) {
        if(owner == null){
            return
        }
        Logger.d(logTag, "[enableAutoFocus][${ctx?.customTag}] focusmode=$focusMode")
        ctx?.focusMode = focusMode
        // AutoFocusBeforeClick starts with autofocus on, and the preview touch handler switches it
        // to CustomFocus on the first tap; any other mode leaves the camera setting unchanged.
        when (focusMode) {
            FocusMode.AutoFocus, FocusMode.AutoFocusBeforeClick -> {
                pusher?.deviceManager?.enableCameraAutoFocus(true)
            }

            FocusMode.CustomFocus -> {
                pusher?.deviceManager?.enableCameraAutoFocus(false)
            }

            else -> {
            }
        }

    }


    /**
     * Order matters: pushInitConfig must be stored before applyVideoQuality, which returns early
     * without it. Enabling custom processing with 2D textures sends each captured frame through
     * PusherObserver.onProcessVideoFrame.
     */
    protected open fun init(cfg: PushStreamConfig) {
        Logger.d(logTag, "[init] cfg=$cfg")
        ctx?.pushInitConfig = cfg
        pusher = createPusherImpl().apply {
            applyVideoQuality(this)
            enableCustomVideoProcess(
                true,
                V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D,
                V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture
            )
            setObserver(PusherObserver())
            setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityMusic)
            enableVolumeEvaluation(300)
        }
        ctx?.encodeType?.let {
            setVideoEncode(it)
        }
        // The audioQuality setter replaces the Music quality set above with the value recorded in
        // ctx.
        ctx?.audioQuality?.let {
            audioQuality = it
        }
        // Recorded without calling the SDK, so startLocalPreview opens the front camera and a
        // later useFrontCamera(true) is skipped as unchanged.
        ctx?.useFrontCamera = true
        ctx?.isMirror = false
        // Falls back to CustomFocus, which turns camera autofocus off.
        enableAutoFocus(ctx?.focusMode ?: FocusMode.CustomFocus)
        // Registers teardown with the owner so that the owner can run destory on this pusher.
        owner?.listenerOnDestory?.add(onDestory)
    }

    /**
     * Replays another PushConfig onto this pusher. If the stages differ, push and preview are
     * stopped first so the replay starts from stage 0; for example stage 3 replays preview, a push
     * to its URL and a pause, leaving ctx.pushStage at 3. When the stages match nothing is
     * stopped, and startPushStream returns early if the URL equals the one already recorded.
     */
    override fun restoreContext(context: PushConfig) {
        Logger.d(logTag, "[restoreContext][${context.customTag}]")
        ctx?.customTag = context.customTag
        ctx?.pushStreamCb = context.pushStreamCb
        ctx?.liveBeauty = context.liveBeauty
        var isPreviewSame = ctx?.pushStage == context.pushStage
        if (!isPreviewSame){
            stopPushStream()
            stopLocalPreview()
        }

        context.pushInitConfig?.videoQuality?.let {
            setVideoQuality(it)
        }
        setVideoEncode(context.encodeType)
        audioQuality = context.audioQuality
        when (context.pushStage) {
            0 -> {
            }
            1 -> {
                context.videoView?.let {
                    startLocalPreview(it)
                }
            }
            2 -> {
                context.videoView?.let {
                    startLocalPreview(it)
                    startPushStream(context.pushUrl)
                }
            }
            3 -> {
                context.videoView?.let {
                    startLocalPreview(it)
                    startPushStream(context.pushUrl)
                    pausePushStream()
                }
            }
        }
        // Camera, mirror, mute, torch and AEC are applied after the stage replay so they act on
        // the camera that startLocalPreview opened; useFrontCamera skips the switch when the value
        // already matches ctx.
        useFrontCamera(use = context.useFrontCamera)
        setMirror(context.isMirror)
        setMute(context.isMute)
        setLight(context.isLight)
        enableAEC(context.enableAEC)
        // The incoming PushQuality value is reset and its LiveData object adopted, so its existing
        // observers receive this pusher's statistics.
        context.liveDataPushQuality.value?.reset()
        ctx?.liveDataPushQuality = context.liveDataPushQuality
    }

    override fun pausePushStream() {
        if(owner == null){
            return
        }
        Logger.d(logTag, "[pausePushStream] [${ctx}]")
        // SDK audio and video are paused only while pushing (stage 2), and the virtual camera then
        // sends the pause image, or null when none could be decoded. The stage becomes 3 whatever
        // it was before.
        if (ctx?.pushStage == 2) {
            pusher?.pauseAudio()
            pusher?.pauseVideo()
            pusher?.startVirtualCamera(getWatermarkBitmap())
        }
        ctx?.pushStage = 3
    }

    // Image pushed through the virtual camera while the stream is paused
    private val watermarkLazy = lazy<Bitmap?>(LazyThreadSafetyMode.NONE) {
        // Only paths starting with asset: are read, from the app assets with that six-character
        // prefix removed; asset:pause.png opens pause.png. An empty or other path, or any read
        // failure, yields null. The lazy value is computed once, so later changes to
        // imageWhenPausePush are not picked up.
        try {
            val path = currentCtx?.pushInitConfig?.imageWhenPausePush
            if (!path.isNullOrEmpty() && path.startsWith("asset:")) {
                LiveSdkModule.applicationContext.assets.open(path.substring(6)).use {
                    BitmapFactory.decodeStream(it)
                }
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    private fun getWatermarkBitmap(): Bitmap? {
        return watermarkLazy.value
    }

    override fun resumePushStream() {
        if(owner == null){
            return
        }
        Logger.d(logTag, "[resumePushStream] [${ctx}]")
        // Reverses pausePushStream only from stage 3; the stage becomes 2 in every case.
        if (ctx?.pushStage == 3) {
            Logger.d(logTag, "[resumePushStream] call resumeVideo [${ctx}]")
            pusher?.resumeAudio()
            pusher?.resumeVideo()
            pusher?.stopVirtualCamera()
        }
        ctx?.pushStage = 2
    }

    /**
     * Open so that subclasses can supply another pusher instance; this one uses RTC mode.
     */
    open fun createPusherImpl(): V2TXLivePusherImpl{
        return V2TXLivePusherImpl(
            LiveSdkModule.applicationContext,
            V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC
        )
    }

    /**
     * Reads back from ctx and falls back to Music when ctx is null; the setter stores the value
     * and converts it with toSdkAudioQuality for the SDK.
     */
    override var audioQuality: AudioMode
        get() = ctx?.audioQuality ?: AudioMode.Music
        set(audioQuality) {
        if(owner == null){
            return
        }
        Logger.d(logTag, "[setAudioQuality][${ctx?.customTag}] audioQuality=$audioQuality")
        ctx?.audioQuality = audioQuality
        pusher?.setAudioQuality(audioQuality.let {
            it.toSdkAudioQuality()
        })
    }

    override fun setCustomTag(value: String) {
        ctx?.customTag = value
    }

    /**
     * The fps is kept in pushInitConfig, so the call is ignored without it; applyVideoQuality then
     * sends the whole quality JSON again, not just the fps.
     */
    override fun setFps(fps: Int) {
        if(owner == null){
            return
        }
        Logger.d(logTag, "[setFps][${ctx?.customTag}] fps=$fps")
        val value = ctx?.pushInitConfig
        if (value == null) return
        value.videoFPS = fps
        pusher?.let {
            applyVideoQuality(it)
        }
    }

    override fun setLight(isLight: Boolean) {
        if(owner == null){
            return
        }
        Logger.d(logTag, "[setLight] isLight=$isLight")
        ctx?.isLight = isLight
        // Turns the torch of the current camera on or off; useFrontCamera records it as off after
        // a switch.
        pusher?.deviceManager?.enableCameraTorch(isLight)
    }

    override fun setLiveBeauty(value: TextureListener?) {
        ctx?.liveBeauty = value
    }

    override fun setMirror(enable: Boolean) {
        if(owner == null){
            return
        }
        Logger.d(logTag, "[setMirror] enable=$enable")
        ctx?.isMirror = enable
        pusher?.setEncoderMirror(enable)
    }

    override fun setMute(isMute: Boolean) {
        if(owner == null){
            return
        }
        Logger.d(logTag, "[setMute] sMute=$isMute")
        ctx?.isMute = isMute
        // Muting stops the microphone and unmuting starts it again, whatever the push stage.
        if (isMute) {
            pusher?.stopMicrophone()
        } else {
            pusher?.startMicrophone()
        }
    }

    override fun setPushStreamCb(value: FrameListener?) {
        ctx?.pushStreamCb = value
    }

    /**
     * The recorded bitrates replace the preset values only when both are set; see
     * applyVideoQuality.
     */
    override fun setVideoBitrate(minBitrate: Int, maxBitrate: Int) {
        if(owner == null){
            return
        }
        Logger.d(logTag, "[setVideoBitrate][${ctx?.customTag}] bitrate=[$minBitrate,$maxBitrate]")
        ctx?.minBitrate = minBitrate
        ctx?.maxBitrate = maxBitrate
        pusher?.let {
            applyVideoQuality(it)
        }
    }

    override fun setVideoEncode(videoEncodeType: VideoEncodeType) {
        if(owner == null){
            return
        }
        Logger.d(logTag, "[setVideoEncode][${ctx?.customTag}] videoEncodeType=$videoEncodeType")
        ctx?.encodeType = videoEncodeType
        // H265 and H264 switch HEVC encoding through an SDK property; other types only update ctx.
        // The codec actually in use is reported later through onWarning.
        when(videoEncodeType){
            VideoEncodeType.H265->{
                pusher?.setProperty("enableHevcEncode", true)
            }
            VideoEncodeType.H264->{
                pusher?.setProperty("enableHevcEncode", false)
            }
            else -> {
            }
        }
    }

    override fun setVideoQuality(videoQuality: VideoQuality) {
        if(owner == null){
            return
        }
        Logger.d(logTag, "[setVideoQuality][${ctx?.customTag}] videoQuality=$videoQuality")
        val value = ctx?.pushInitConfig
        if (value == null) return
        value.videoQuality = videoQuality
        pusher?.let {
            applyVideoQuality(it)
        }
    }

    override fun startLocalPreview(view: VideoViewWrapper) {
        if(owner == null){
            return
        }
        // The comparison with false also fails when pushInitConfig is null, so in voice-only mode
        // or without a config no view or camera is set up and the stage is left as it was; only
        // the microphone starts.
        if (ctx?.pushInitConfig?.onlyVoice == false) {
            ctx?.videoView = view
            ctx?.pushStage = 1
            Logger.d(logTag, "[startLocalPreview] [${ctx}]")
            // The handler returns true only for the first tap in AutoFocusBeforeClick mode; later
            // taps find CustomFocus and return false.
            view.addTencentView("tencent_sdk_view") { event, videoView ->
                var tryFacusBeforeClick = false
                if(currentCtx?.focusMode == FocusMode.AutoFocusBeforeClick){
                    Logger.d(logTag, "[startLocalPreview] user click view and set to CustomFocus")
                    tryFacusBeforeClick = true
                    enableAutoFocus(FocusMode.CustomFocus)
                    val x = event.x
                    val y = event.y
                    // Replay the tap once custom focus is active so the camera focuses on it
                    videoView.postDelayed(
                        {
                            Logger.d(logTag, "[startLocalPreview] simulation click")
                            // The synthetic down and up events are 100 ms apart, use the tap's
                            // coordinates and are sent 500 ms after the real tap.
                            val downTime = SystemClock.uptimeMillis()
                            val downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0)
                            val upTime = downTime + 100
                            val upEvent = MotionEvent.obtain(upTime, upTime, MotionEvent.ACTION_UP, x, y, 0)
                            videoView.dispatchTouchEvent(downEvent)
                            videoView.dispatchTouchEvent(upEvent)
                            // Events from MotionEvent.obtain are recycled once dispatched.
                            downEvent.recycle()
                            upEvent.recycle()
                        },
                        500
                    )
                }
                tryFacusBeforeClick
            }
            // Anything but a TXCloudVideoView throws here, after ctx already records the view and
            // stage 1.
            val renderView = view.unwrapperView as? TXCloudVideoView
                ?: throw IllegalArgumentException("view must be TXCloudVideoView")
            pusher?.setRenderView(renderView)
            pusher?.startCamera(ctx?.useFrontCamera ?: true)
            // onStart is posted to the main thread, so it runs only after this method returns when
            // the caller is on the main thread.
            appScope().launch(Dispatchers.Main) {
                getPushStreamCallback()?.onStart()
            }
        }
        pusher?.startMicrophone()
    }

    /**
     * A null URL or the URL already recorded is ignored, so repeated calls do not restart the
     * push; stopPushStream clears pushUrl so the same URL can be pushed again.
     */
    override fun startPushStream(url: String?) {
        if(owner == null){
            return
        }
        Logger.d(logTag, "[startPushStream] url=$url context=$ctx isPushing=${pusher?.isPushing()}")
        if (url == null) {
            return
        }
        if (url == ctx?.pushUrl) {
            return
        }

        // While the SDK is pushing, the push is stopped and preview restarted before switching
        // URL; from stage 0 preview starts first if a view is known.
        if (pusher?.isPushing() == 1) {
            ctx?.videoView?.let {
                stopPushStream()
                startLocalPreview(it)
            }
        } else {
            if (ctx?.pushStage == 0) {
                ctx?.videoView?.let {
                    startLocalPreview(it)
                }
            }
        }

        // The stage and URL are recorded before startPush and stay recorded if it fails; a
        // non-zero return code only triggers onStop.
        ctx?.pushStage = 2
        ctx?.pushUrl = url
        val code = pusher?.startPush(url)
        if (code != 0) {
            Logger.d(logTag, "[startPushStream] code=$code")
            getPushStreamCallback()?.onStop()
        }
    }

    /**
     * Also stops the microphone started by startLocalPreview; stage 0 makes restoreContext and
     * startPushStream treat the pusher as idle.
     */
    override fun stopLocalPreview() {
        if(owner == null){
            return
        }
        ctx?.pushStage = 0
        pusher?.stopCamera()
        pusher?.stopMicrophone()
    }

    /**
     * Stops preview as well, so camera and microphone are off afterwards; the preview is stopped
     * before the SDK push.
     */
    open fun stopPushStream() {
        if(owner == null){
            return
        }
        Logger.d(logTag, "[stopPushStream] [${ctx}]")
        ctx?.pushUrl = ""
        stopLocalPreview()
        pusher?.stopPush()
    }

    override fun useFrontCamera(use: Boolean) {
        if(owner == null){
            return
        }
        Logger.d(logTag, "[useFrontCamera] new=$use old=${ctx?.useFrontCamera}")
        // Skipped when the camera is unchanged. After a switch the torch is recorded as off,
        // without any SDK call.
        if(ctx != null && ctx?.useFrontCamera == use){
            return
        }
        ctx?.useFrontCamera = use
        pusher?.deviceManager?.switchCamera(use)
        ctx?.isLight = false

    }

    /**
     * Listeners run first while pusher and ctx still exist; the list is copied and cleared
     * beforehand so their changes to it do not affect this pass. The method then unregisters from
     * the owner, stops pushing and waits up to 3000 ms for GL release before dropping the pusher.
     * owner is cleared last, so a second call returns at the first check.
     */
    override suspend fun destory() {
        if(owner == null){
            return
        }
        Logger.d(logTag, "[destory] start [${ctx?.customTag}]")
        val listeners = listenerOnDestory.toList()
        listenerOnDestory.clear()
        listeners.forEach {
            it.invoke(this)
        }
        listenerOnDestory.clear()
        owner?.listenerOnDestory?.remove(element = onDestory)
        stopPushStreamAndWaitGlThreadRelease(3000)
        setPushStreamCb(null)
        pusher?.setObserver(null)
        pusher = null
        Logger.d(logTag, "[destory] end [${ctx?.customTag}]")
        ctx = null
        owner = null
        return
    }

    /**
     * Created only when a GL context exists at teardown, and completed by onGLContextDestroyed.
     */
    @Volatile
    private var glReleaseSignal: CompletableDeferred<Unit>? = null
    /**
     * Guards the check-and-set of destroying, glTextureCreated and glReleaseSignal shared by
     * teardown and the SDK GL callbacks.
     */
    private val lock = Any()
    @Volatile
    private var glTextureCreated = false

    // Stops pushing and, if a GL context is alive, waits up to waitMs for it to be destroyed
    private suspend fun stopPushStreamAndWaitGlThreadRelease(waitMs: Int) {
        // Setting destroying and choosing whether to wait happen under one lock, so
        // onGLContextCreated either ran earlier and the wait is armed, or sees destroying and does
        // nothing.
        synchronized(lock){
            destroying = true
            glReleaseSignal = if(glTextureCreated){
                Logger.d(logTag, "[stopPushStreamAndWaitGlThreadRelease] start wait")
                CompletableDeferred()
            }else{
                Logger.d(logTag, "[stopPushStreamAndWaitGlThreadRelease] start no wait")
                null
            }
        }
        stopPushStream()
        // Without a signal no waiting happens; otherwise this resumes when onGLContextDestroyed
        // completes the signal, or when awaitTimeOut gives up after waitMs.
        glReleaseSignal?.awaitTimeOut(waitMs.toLong())
        Logger.d(logTag, "[stopPushStreamAndWaitGlThreadRelease] end")
    }

    /**
     * One instance is refilled on every statistics update, so listeners always receive the same
     * object.
     */
    private val statistics = StreamQualityData()
    open fun getPushStreamCallback(): FrameListener? = ctx?.pushStreamCb
    open fun getTextureListener(): TextureListener? = ctx?.liveBeauty

    /**
     * Builds the full quality JSON from pushInitConfig and sends it through the setVideoQualityEx
     * property. Bitrates come from the VideoQuality preset unless both ctx values are set: with a
     * preset of 800 to 1500, ctx min 500 and max null still sends 800 to 1500, while min 500 and
     * max 2000 sends 500 to 2000.
     */
    private fun applyVideoQuality(pusherImpl: V2TXLivePusher) {
        val ctx = this.ctx ?: return
        val videoSetting = ctx.pushInitConfig ?: return
        var videoBitrate = videoSetting.videoQuality.maxBitrate
        var minBitrate = videoSetting.videoQuality.minBitrate
        ctx.maxBitrate?.let { maxValue ->
            ctx.minBitrate?.let { minValue ->
                minBitrate = minValue.toInt()
                videoBitrate = maxValue.toInt()
            }
        }
        val videoQuality = JSONObject().apply {
            put("videoWidth", videoSetting.videoQuality.width)
            put("videoHeight", videoSetting.videoQuality.height)
            put("videoFps", videoSetting.videoFPS)
            put("videoBitrate", videoBitrate)
            put("minVideoBitrate", minBitrate)
            put("videoGop", videoSetting.gop)
        }
        pusherImpl.setProperty(
            "setVideoQualityEx",
            videoQuality.toString()
        )
    }



    private inner class PusherObserver : V2TXLivePusherObserver() {

        override fun onWarning(code: Int, msg: String?, extraInfo: Bundle?) {
            // Only this warning code is handled. A codec_type extra of 1 means H265; any other
            // value, a missing key or missing extras gives H264.
            if(code == 1104){
                val isH265 = extraInfo?.getInt("codec_type") == 1
                pushCodec = if(isH265) VideoCodec.H265 else VideoCodec.H264
                Logger.d(logTag, "onWarning isH265=$isH265")

            }
        }

        override fun onGLContextCreated() {
            Logger.d(logTag, "call onGLContextCreated")
            // The unlocked read avoids the lock in the usual case, and the locked re-check keeps
            // the decision consistent with teardown; onStart fires once per created context.
            if (!glTextureCreated && !destroying) {
                synchronized(lock){
                    if (!glTextureCreated && !destroying) {
                        glTextureCreated = true
                        Logger.d(logTag, "call onTextureCreate")
                        getTextureListener()?.onStart()
                    }
                }
            }
        }

        override fun onGLContextDestroyed() {
            Logger.d(logTag, "call onGLContextDestroyed")
            // onTextureDestoryed fires only if onStart fired for this context, then any teardown
            // waiting in stopPushStreamAndWaitGlThreadRelease is released.
            if (glTextureCreated) {
                synchronized(lock){
                    if (glTextureCreated) {
                        glTextureCreated = false
                        Logger.d(logTag, "call onTextureDestoryed")
                        getTextureListener()?.onTextureDestoryed()
                        glReleaseSignal?.complete(Unit)
                    }
                }
            }
        }

        /**
         * Every SDK error is reported only as onStop; the code and message are only logged.
         */
        override fun onError(code: Int, msg: String?, extraInfo: Bundle?) {
            Logger.d(logTag, "[onError] code=$code msg=$msg")
            getPushStreamCallback()?.onStop()
        }

        /**
         * postValue accepts calls from any thread; once ctx is null the volume is dropped.
         */
        override fun onMicrophoneVolumeUpdate(volume: Int) {
            val liveData = currentCtx?.liveDataVolumn
            liveData?.postValue(volume)
        }

        /**
         * The current PushQuality object is reused and changed in place before posting, so
         * observers get the same instance. netSpeed is the sum of the two bitrates: 64 audio and
         * 1200 video give 1264.
         */
        override fun onStatisticsUpdate(statistics: V2TXLiveDef.V2TXLivePusherStatistics?) {
            if(owner == null){
                return
            }
            if (statistics == null) {
                return
            }

            val liveData = currentCtx?.liveDataPushQuality?.value ?: PushQuality()
            liveData.apply {
                audioBitrate = statistics.audioBitrate
                videoBitrate = statistics.videoBitrate
                netSpeed = audioBitrate + videoBitrate
                videoFps = statistics.fps
                videoWidth = statistics.width
                videoHeight = statistics.height
                videoCodec = pushCodec
            }
            currentCtx?.liveDataPushQuality?.postValue(liveData)
            this@TencentLiveStreamPusher.statistics.fillPushStreamStatistics(statistics, currentCtx?.pushUrl, pushCodec)
            currentCtx?.pushStreamCb?.onFrameData(this@TencentLiveStreamPusher.statistics)
        }

        override fun onPushStatusUpdate(
            status: V2TXLiveDef.V2TXLivePushStatus?,
            msg: String?,
            extraInfo: Bundle?
        ){
            // Connect success maps to FrameListener.onPause and reconnecting maps to onEnd;
            // disconnected and connecting are only logged.
            when(status){
                V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected -> {
                    Logger.d(logTag, "[onPushStatusUpdate] onPushError")
                }
                V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting -> {
                    Logger.d(logTag, "[onPushStatusUpdate] V2TXLivePushStatusConnecting")
                }
                V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess -> {
                    Logger.d(logTag, "[onPushStatusUpdate] onPushBegin")
                    getPushStreamCallback()?.onPause()
                }
                V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusReconnecting -> {
                    Logger.d(logTag, "[onPushEvent] onPushRetry")
                    getPushStreamCallback()?.onEnd()
                }
                else -> {}
            }
        }

        override fun onCaptureFirstVideoFrame() {
            Logger.d(logTag, "[onCaptureFirstVideoFrame]")
        }

        /**
         * Called for each frame because init enabled custom processing. A TextureListener may
         * return a new texture that replaces the frame; without a listener the source texture
         * passes through unchanged. Null frames return 0 untouched.
         */
        override fun onProcessVideoFrame(
            srcFrame: V2TXLiveDef.V2TXLiveVideoFrame?,
            dstFrame: V2TXLiveDef.V2TXLiveVideoFrame?
        ): Int {
            if(srcFrame == null){
                return 0
            }
            if(dstFrame == null){
                return 0
            }
            getTextureListener()?.let {
                val newTextureId = it.onTextureCreated(
                    srcFrame.texture.textureId,
                    srcFrame.width,
                    srcFrame.height
                )
                dstFrame.texture.textureId = newTextureId
            } ?: kotlin.run {
                dstFrame.texture.textureId = srcFrame.texture.textureId
            }

            // glFinish blocks until all GL commands issued so far on this context have finished,
            // so the output texture is fully drawn when the SDK reads dstFrame.
            GLES20.glFinish()

            return 0
        }
    }


}
