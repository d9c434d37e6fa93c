/*
 * Wraps a Tencent V2TXLivePlayer behind the LivePlayer interface and keeps every piece of playback
 * state (URLs, view, mute, pause, rotation, callback, LiveData) in one PlayContext, so that state
 * can later be handed to another player through restoreContext. create2 builds the object and runs
 * setupPlayer, which registers onDestory with the owner and creates the SDK player with a
 * PlayerObserver. The start, stop, pause and resume calls update the context flags before calling
 * the SDK. PlayerObserver turns SDK events into PlayStreamCallback calls, LiveData posts and
 * retries. destory nulls player, context and owner, so later calls either return early on the
 * owner check or fall through null-safe calls.
 */
package com.learn.murphy.impl.tx.v2

import android.os.Bundle
import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.learn.murphy.LiveSdkModule
import com.learn.murphy.impl.tx.helper.DestroyViewAction
import com.learn.murphy.impl.tx.helper.fillPlayStreamStatistics
import com.learn.murphy.impl.tx.helper.fillPlayerStatistics
import com.learn.murphy.impl.tx.helper.toSdkRotation
import com.learn.murphy.impl.tx.helper.addTencentView
import com.learn.murphy.widget.VideoViewWrapper
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.CompletableDeferred
import app.player.PlayerListener as PlayStreamCallback
import log.Logger
import app.push.PlayStreamState as PlayContext
import app.push.PlayStreamConfig
import app.push.StreamQualityData as PlayStreamStatistics
import app.push.StreamStats
import app.push.VideoCodec
import app.push.VideoRotation
import live.stream.LivePlayer

internal open class TencentLiveRoomStreamPlayV2(owner: TencentLiveSdkImplV2?) : LivePlayer {

    /**
     * Cleared in destory; the early `owner ?: return` checks in most public methods make them
     * no-ops once the player is destroyed.
     */
    private var owner: TencentLiveSdkImplV2? = owner
    private var player: V2TXLivePlayer? = null
    /**
     * Stays null until warning 2008 reports the codec; it is then passed into every statistics
     * fill.
     */
    private var codec: VideoCodec? = null
    /**
     * Set to null in destory; every access goes through `?.`, so reads after destruction yield
     * defaults and writes are dropped.
     */
    private var playContext: PlayContext? = PlayContext()
    protected open val logTag: String = "TencentLiveRoomStreamPlayV2"
    /**
     * Decided once per startPlayStream by LiveSdkModule.streamFilter on the primary URL; false
     * when no filter is installed.
     */
    private var transCodedStream = false
    /**
     * One instance is refilled on each statistics update and handed to onFrameData, so receivers
     * see the same object mutate over time.
     */
    private val statistics = PlayStreamStatistics()
    private var playingSignal: CompletableDeferred<Unit>? = null
    // 开播后由首个音视频回调确定：false 走音频回调，true 走视频回调
    @Volatile
    private var reconnecting: Boolean? = null

    companion object {
        /**
         * setupPlayer must run before anything else, because player stays null until then and
         * every SDK call is null-safe, so playback would silently do nothing.
         */
        fun create2(owner: TencentLiveSdkImplV2, playStreamConfig: PlayStreamConfig): LivePlayer {
            val p = TencentLiveRoomStreamPlayV2(owner)
            p.setupPlayer(playStreamConfig)
            return p
        }
    }

    private val retryIntervals = arrayOf(2000, 3000, 5000)

    /**
     * Each entry is invoked once with this player during destory, and the list is then emptied.
     */
    override val listenerOnDestory: MutableList<(LivePlayer) -> Unit> = mutableListOf()

    /**
     * Held in a field so destory can remove the very same lambda instance from the owner's list; a
     * freshly built lambda would not match.
     */
    private val onDestory: suspend () -> Unit = {
        destory()
    }

    /**
     * Reads VideoRotate_0 once the context is gone, and the setter then has no effect.
     */
    private var currentRotation: VideoRotation
        get() = playContext?.rotation ?: VideoRotation.VideoRotate_0
        set(value) {
            playContext?.rotation = value
        }

    protected fun setupPlayer(playStreamConfig: PlayStreamConfig) {
        // Makes destruction of the owner also destroy this player.
        owner?.listenerOnDestory?.add(onDestory)

        playContext?.playStreamConfig = playStreamConfig

        val player = V2TXLivePlayerImpl(LiveSdkModule.applicationContext)
        player.setObserver(PlayerObserver())
        player.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
        // 启用音量大小提示
        player.enableVolumeEvaluation(300)
        this.player = player

    }

    override var customTag: String
        get() {
            return playContext?.customTag ?: ""
        }
        set(value) {
            playContext?.customTag = value
        }

    override val context: PlayContext?
        get() {
            return playContext
        }

    /**
     * Without a context this returns a new, never-updated LiveData, so observers attached after
     * destory receive nothing.
     */
    override val liveDataPlayQuality: LiveData<StreamStats>
        get() {
            playContext?.liveDataPlayQuality?.let {
                return it
            }

            return MutableLiveData<StreamStats>()
        }

    override val liveDataVolumn: LiveData<Int>
        get() {
            playContext?.liveDataVolumn?.let {
                return it
            }

            return MutableLiveData<Int>()
        }

    open fun playStreamCallback(): PlayStreamCallback? = playContext?.playStreamCb

    override fun setPlayStreamCb(value: PlayStreamCallback?) {
        playContext?.playStreamCb = value
    }

    /**
     * Mute works by pausing or resuming audio in the SDK; the flag is stored so restoreContext can
     * reapply it.
     */
    override fun setMute(isMute: Boolean) {
        owner ?: return
        Logger.d(logTag, "[setMute] isMute=$isMute")
        if (isMute) {
            player?.pauseAudio()
        } else {
            player?.resumeAudio()
        }
        playContext?.isMute = isMute
    }


    /**
     * Moves another player's state into this one. The tag and callback are copied first so logs
     * and errors raised while restarting go to the restored callback. A playing context restarts
     * on accPlayUrl when accType is set and that URL is non-empty, otherwise on playUrl with its
     * H.264 fallback. A non-playing context only copies URLs and view. Pause or resume, AEC, mute
     * and rotation are then reapplied.
     */
    override fun restoreContext(newContext: PlayContext) {
        Logger.d(logTag, "[restoreContext][${newContext.customTag}]")
        playContext?.customTag = newContext.customTag
        playContext?.playStreamCb = newContext.playStreamCb
        if (newContext.isPlaying) {
            if (newContext.accType && newContext.accPlayUrl.isNotEmpty()) {
                playContext?.playUrl = newContext.playUrl
                startPlayStream(newContext.accPlayUrl, "", true, newContext.videoView)
            } else {
                playContext?.accPlayUrl = newContext.accPlayUrl
                startPlayStream(
                    newContext.playUrl,
                    newContext.playUrlH264,
                    false,
                    newContext.videoView
                )
            }
        } else {
            playContext?.playUrl = newContext.playUrl
            playContext?.playUrlH264 = newContext.playUrlH264
            playContext?.accPlayUrl = newContext.accPlayUrl
            playContext?.videoView = newContext.videoView
        }
        // A playing context that is not paused gets resumePlayStream, which calls startLivePlay
        // again right after startPlayStream has started it.
        if (newContext.isPause) {
            pausePlayStream()
        } else if (newContext.isPlaying) {
            resumePlayStream()
        }
        enableAEC(newContext.enableAEC)
        setMute(newContext.isMute)
        rotate(newContext.rotation)
        // The previous quality LiveData is reset and adopted, so observers of the old player keep
        // getting updates from this one.
        newContext.liveDataPlayQuality.value?.reset()
        context?.liveDataPlayQuality = newContext.liveDataPlayQuality
    }

    /**
     * Listeners run from a copy, so ones that touch listenerOnDestory do not disturb the loop; the
     * second clear drops any added during it. stopPlayStream has to run before owner is nulled,
     * because it returns early without an owner.
     */
    override fun destory() {
        Logger.d(logTag, "[destory][${playContext?.customTag}]")
        val destroyListenersCopy = listenerOnDestory.toList()
        listenerOnDestory.clear()
        for (destroyHandle in destroyListenersCopy) {
            destroyHandle.invoke(this)
        }
        listenerOnDestory.clear()
        owner?.listenerOnDestory?.remove(onDestory)
        stopPlayStream()
        player?.setObserver(null)
        player?.setRenderView(null as? TXCloudVideoView)
        player = null
        playContext = null
        owner = null
    }

    /**
     * Only logs; the flag is neither stored nor sent to the SDK.
     */
    override fun enableAEC(enable: Boolean) {
        owner ?: return
        Logger.d(logTag, "[enableAEC] enable=$enable")
        // 播放端暂不支持开启回音消除
    }

    /**
     * Skips the SDK call when the rotation is unchanged. The stored rotation is updated only after
     * the player has been told.
     */
    override fun rotate(rotation: VideoRotation) {
        owner ?: return
        val p = player
        if (p != null && currentRotation != rotation) {
            Logger.d(logTag, "[rotate] rotation=$rotation")
            p.setRenderRotation(rotation.toSdkRotation())
            currentRotation = rotation
        }
    }

    /**
     * Passes an empty H.264 URL, so a -2304 decode error on this path goes straight to onError
     * instead of retrying.
     */
    @UiThread
    override fun startPlaySteam(
        url: String,
        accType: Boolean,
        view: VideoViewWrapper?
    ) {
        startPlayStream(url, "", accType, view)
    }

    /**
     * h265Url is stored as accPlayUrl when accType is set and as playUrl otherwise; pause, resume
     * and reconnect later read it back by the same rule.
     */
    @UiThread
    override fun startPlayStream(
        h265Url: String,
        h264Url: String,
        accType: Boolean,
        view: VideoViewWrapper?
    ) {
        owner ?: return
        // Lets the first audio or video callback of this session choose the callback path again.
        reconnecting = null
        playContext?.videoView = view
        playContext?.accType = accType
        if (playContext?.accType == true) {
            playContext?.accPlayUrl = h265Url
        } else {
            playContext?.playUrl = h265Url
        }
        playContext?.isPlaying = true
        playContext?.playUrlH264 = h264Url
        // Only the primary URL is checked, even when the H.264 fallback is used later.
        transCodedStream = LiveSdkModule.streamFilter?.invoke(h265Url) ?: false
        Logger.d(
            logTag,
            "[startPlayStream][${playContext?.customTag}] accType=$accType transCodedStream=$transCodedStream url=$h265Url h264url=$h264Url"
        )
        view?.let {
            it.addTencentView(tag = "tencent_sdk_view")
        }
        val unwrappedView = when (view) {
            null -> null
            else -> view.unwrapperView
        }
        // Without an SDK player the context is still updated, but no playback starts.
        val p = player ?: return
        p.setRenderView(
            if (unwrappedView is TXCloudVideoView) {
                unwrappedView
            } else {
                null
            }
        )
        // Stopping first makes a call during an active stream a restart rather than a second
        // concurrent play.
        p.stopPlay()
        val ret = p.startLivePlay(h265Url)
        // A non-zero return code is reported through onError with that code; no observer callback
        // follows for this attempt.
        if (ret != 0) {
            Logger.d(logTag, "[startPlaySteam] error $ret")
            playStreamCallback()?.onError(ret, "拉流错误")
        }
    }

    /**
     * Clears isPlaying and detaches the render view but keeps videoView in the context, so
     * restoreContext or setPlayView can reattach it.
     */
    @UiThread
    override fun stopPlayStream() {
        owner ?: return
        Logger.d(logTag, "[stopPlayStream] [${playContext}]")
        playContext?.isPlaying = false
        player?.stopPlay()
        player?.setRenderView(null as? TXCloudVideoView)
    }

    /**
     * Unlike stopPlayStream, isPlaying stays true and the render view stays attached; it is also
     * not guarded by owner.
     */
    override fun pausePlayStream() {
        Logger.d(logTag, "[pausePlayStream][${playContext?.customTag}]")
        playContext?.isPause = true
        player?.stopPlay()
    }

    /**
     * Restarts on the URL matching accType. A failure, or a null result when the player is gone,
     * is only logged, and the callback is not told.
     */
    override fun resumePlayStream() {
        Logger.d(logTag, "[resumePlayStream][${playContext?.customTag}]")
        playContext?.isPause = false
        val url = if (playContext?.accType == true) {
            playContext?.accPlayUrl
        } else {
            playContext?.playUrl
        }
        val ret = player?.startLivePlay(url)
        if (ret == null || ret != 0) {
            Logger.d(logTag, "[resumePlayStream] error $ret")
        }

    }

    override val isPlaying: Boolean
        get() = playContext?.isPlaying ?: false

    /**
     * The previous view gets DestroyViewAction before being replaced. A wrapper whose unwrapped
     * view is not a TXCloudVideoView leaves the player with no render view.
     */
    @UiThread
    override fun setPlayView(view: VideoViewWrapper?) {
        if (playContext?.videoView == view) {
            return
        }
        playContext?.videoView?.setVideoView(DestroyViewAction)
        playContext?.videoView = view

        if (view == null) {
            Logger.d(logTag, "[setPlayView][${playContext?.customTag}] view=null")
            player?.setRenderView(null as? TXCloudVideoView)
        } else {
            Logger.d(logTag, "[setPlayView][${playContext?.customTag}] view!=null")
            view.addTencentView(tag = "tencent_sdk_view")
            val unwrappedView = view.unwrapperView
            player?.setRenderView(
                if (unwrappedView is TXCloudVideoView) {
                    unwrappedView
                } else {
                    null
                }
            )
        }
    }


    private inner class PlayerObserver : V2TXLivePlayerObserver() {
        override fun onWarning(
            player: V2TXLivePlayer?,
            code: Int,
            msg: String?,
            extraInfo: Bundle?
        ) {
            when (code) {
                2008 -> {
                    // A codec_type of 1 maps to H265; any other value, or a missing extra, maps to
                    // H264.
                    val isH265 = extraInfo?.getInt("codec_type") == 1
                    codec = if (isH265) {
                        VideoCodec.H265
                    } else {
                        VideoCodec.H264
                    }
                    Logger.d(
                        logTag,
                        "pull stream is ${if (isH265) "H265" else "H264"}"
                    )
                }
            }
            Logger.d(
                logTag,
                "[onWarning] call onWarning [${playContext}]" + " code=$code msg=$msg"
            )
        }

        /**
         * Reports onCompletion only when the audio path was chosen or none has been chosen yet.
         */
        override fun onAudioLoading(player: V2TXLivePlayer?, extraInfo: Bundle?) {
            if (reconnecting == true) {
                return
            }
            reconnecting = false
            Logger.d(logTag, "[onAudioLoading] [${playContext}]")
            playStreamCallback()?.onCompletion()
        }

        /**
         * firstPlay adds onFirstFrame before onPrepared. Returns early once the video path owns
         * the callbacks.
         */
        override fun onAudioPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {
            if (reconnecting == true) {
                return
            }
            reconnecting = false
            Logger.d(logTag, "[onAudioPlaying] firstPlay=$firstPlay [${playContext}]")
            if (firstPlay) {
                Logger.d(logTag, "[onAudioPlaying] call onFirstFrame")
                playStreamCallback()?.onFirstFrame()
            }
            Logger.d(logTag, "[onAudioPlaying] call onBegin [${playContext}]")
            playStreamCallback()?.onPrepared()
        }

        /**
         * Marks video as the callback path unless audio already claimed it.
         */
        override fun onVideoLoading(player: V2TXLivePlayer?, extraInfo: Bundle?) {
            if (reconnecting == false) {
                Logger.d(logTag, "[onVideoLoading]")
                return
            }
            reconnecting = true
            Logger.d(logTag, "[onVideoLoading] call onReconnecting [${playContext}]")
            playStreamCallback()?.onCompletion()
        }

        override fun onVideoPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {
            // Completed on every video-playing event, before the path check.
            playingSignal?.complete(Unit)
            if (reconnecting == false) {
                Logger.d(logTag, "[onVideoPlaying] first=$firstPlay")
                return
            }
            reconnecting = true
            if (firstPlay) {
                Logger.d(logTag, "[onVideoPlaying] call onFirstFrame")
                playStreamCallback()?.onFirstFrame()
            }
            Logger.d(logTag, "[onVideoPlaying] call onBegin [${playContext}]")
            playStreamCallback()?.onPrepared()
        }

        /**
         * height/width below 1.3 means Fit, otherwise Fill. For example, 1280x720 gives 0.56 and
         * uses Fit, while 720x1280 gives 1.78 and uses Fill. Sizes with a zero or negative side
         * are ignored entirely.
         */
        override fun onVideoResolutionChanged(player: V2TXLivePlayer?, width: Int, height: Int) {
            if (width > 0 && height > 0) {

                if ((height / width.toFloat()) < 1.3f) {
                    Logger.d(
                        logTag,
                        "[onVideoResolutionChanged] blackedge width=$width height=$height [${playContext}]"
                    )
                    this@TencentLiveRoomStreamPlayV2.player?.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit)
                } else {
                    Logger.d(
                        logTag,
                        "[onVideoResolutionChanged] fullscreen width=$width height=$height [${playContext}]"
                    )
                    this@TencentLiveRoomStreamPlayV2.player?.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
                }

                playStreamCallback()?.onVideoSizeChanged(width, height)
            }
        }

        override fun onError(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
            Logger.d(
                logTag,
                "[onError] call onError [${playContext}] code=$code msg=$msg"
            )
            when (code) {
                -2304 -> {
                    Logger.d(logTag, "[onError] current device not support H265 decode")
                    playContext?.let { ctx ->
                        val h264Url = ctx.playUrlH264
                        if (!h264Url.isNullOrEmpty()) {
                            Logger.d(logTag, "[onError] try play h264 streamurl")
                            startPlaySteam(h264Url, ctx.accType, ctx.videoView)
                            return
                        }
                    }
                    playStreamCallback()?.onError(code, "拉流错误")
                }
                -8 -> {
                    // A message containing this text ends quietly, with no error callback.
                    if (msg?.contains("anchor normal stopped") == true) {
                        Logger.d(
                            logTag,
                            "[onError] normal finish [${playContext}] code=$code msg=$msg"
                        )
                        return
                    }

                    // After the SDK gives up on reconnecting, a session still marked playing
                    // restarts on the URL chosen by accType, without stopPlay and without telling
                    // the callback.
                    if (msg?.contains("The network is disconnected, and the rescue is invalid after multiple reconnection") == true) {
                        playContext?.let {
                            if (it.isPlaying) {
                                Logger.d(logTag, "[onError] try to reconnect [$it]")
                                if (it.accType && it.accPlayUrl.isNotEmpty()) {
                                    this@TencentLiveRoomStreamPlayV2.player?.startLivePlay(it.accPlayUrl)
                                } else {
                                    this@TencentLiveRoomStreamPlayV2.player?.startLivePlay(it.playUrl)
                                }
                                return
                            }
                        }
                    }
                    playStreamCallback()?.onError(code, "网络断开，拉流失败")
                }
                else -> {
                    playStreamCallback()?.onError(code, "网络断开，拉流失败")
                }
            }
        }

        /**
         * The current quality object is mutated in place and posted again. postValue makes this
         * usable from the SDK's callback thread, and a new StreamStats is used only when none
         * exists yet.
         */
        override fun onStatisticsUpdate(
            player: V2TXLivePlayer?,
            v2TXLivePlayerStatistics: V2TXLiveDef.V2TXLivePlayerStatistics?
        ) {
            val liveDataPlayQuality =
                playContext?.liveDataPlayQuality?.value ?: StreamStats()
            liveDataPlayQuality.fillPlayerStatistics(v2TXLivePlayerStatistics, codec, transCodedStream)
            playContext?.liveDataPlayQuality?.postValue(liveDataPlayQuality)
            statistics.fillPlayStreamStatistics(v2TXLivePlayerStatistics, playContext?.getEffectiveUrl(), codec, transCodedStream)
            playContext?.playStreamCb?.onFrameData(statistics)
        }

        /**
         * After destory the context is null, so volume updates are dropped.
         */
        override fun onPlayoutVolumeUpdate(player: V2TXLivePlayer?, volume: Int) {
            playContext?.let { ctx ->
                ctx.liveDataVolumn.postValue(volume)
            }
        }

        override fun onConnected(player: V2TXLivePlayer?, extraInfo: Bundle?) {
            Logger.d(
                logTag,
                "[onConnected] [${playContext}] "
            )
            playStreamCallback()?.onStopped()
        }
    }
}
