/*
 * Plays one remote live stream through the shared Zego Express engine and keeps its state in a
 * PlayStreamState, so another player can copy that state through restoreContext. newInstance sets
 * owner, and init then registers the player for engine events, SDK callbacks and the owner's
 * destroy pass. Engine callbacks are filtered by getCurStreamId, which comes from the stored
 * accelerated or CDN url. The results are turned into LiveData quality stats and PlayerListener
 * calls. Most methods that touch the engine return early once destory has cleared owner, and every
 * context?. access becomes a no-op once playState is null.
 */
package com.learn.murphy.impl.zego

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.learn.murphy.LiveSdkModule
import com.learn.murphy.impl.zego.callback.IZegoLiveSdkCallBack
import com.learn.murphy.impl.zego.helper.addZegoView
import com.learn.murphy.impl.zego.helper.collectData
import com.learn.murphy.impl.zego.helper.toVideoCodec
import com.learn.murphy.widget.VideoViewWrapper

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoVideoCodecID
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCDNConfig
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoPlayerConfig

import live.stream.LivePlayer

import app.player.PlayerListener

import app.push.PlayStreamConfig
import app.push.PlayStreamState
import app.push.StreamQualityData
import app.push.StreamStats
import app.push.VideoRotation

import log.Logger

import org.json.JSONObject


private const val TAG = "ZegoLiveRoomStreamPlay"

/**
 * 直播视频播放SdkView 默认Tag
 */
private const val VIDEO_VIEW_WRAPPER_TAG_KEY: String = "zego_sdk_view"


class ZegoLiveRoomStreamPlay : IZegoEventHandler(), LivePlayer, IZegoLiveSdkCallBack {

	/**
	 * Set only by newInstance and cleared by destory. Most engine-facing methods return early
	 * while it is null, so it also serves as the alive flag.
	 */
	@Volatile
	private var owner: ZegoLiveSdkImpl? = null

	// 表示当前拉的是否是经过转码的ｓｔｒｅａｍ
	private var curPlayTranscodedStream = false

	// 视频高度
	@Volatile
	private var videoHeight = 0

	// 视频宽度
	@Volatile
	private var videoWidth = 0

	/**
	 * Created on the first startPlayStream that has a view, then reused; later calls only swap the
	 * view inside it.
	 */
	private var zegoCanvas: ZegoCanvas? = null

	/**
	 * destory sets this to null. After that, the getters below fall back to defaults and the
	 * setters do nothing.
	 */
	private var playState: PlayStreamState? = PlayStreamState()

	override val context: PlayStreamState? get() = playState

	/**
	 * Kept as a single lambda instance so that the reference added to the owner's destroy list can
	 * later be removed.
	 */
	private val onDestory: suspend () -> Unit = { destory() }
	override val listenerOnDestory: MutableList<(LivePlayer) -> Unit> = mutableListOf()

	/**
	 * Reused for every quality callback instead of allocating a new object each time.
	 */
	private val qualityData = StreamQualityData()

	override var customTag: String
		get() = context?.customTag ?: ""
		set(value) {
			context?.customTag = value
		}

	val playStreamCb: PlayerListener? get() = context?.playStreamCb

	override fun setPlayStreamCb(value: PlayerListener?) {
		context?.playStreamCb = value
	}

	// 旋转角度保存在context中
	private var mRotation: VideoRotation
		get() = context?.rotation ?: VideoRotation.VideoRotate_0
		set(value) {
			context?.rotation = value
		}

	val rotate: VideoRotation get() = mRotation


	/**
	 * After destory this returns a new empty MutableLiveData on each read, so observers added at
	 * that point never receive values.
	 */
	override val liveDataPlayQuality: LiveData<StreamStats>
		get() = context?.liveDataPlayQuality ?: MutableLiveData()

	override val liveDataVolumn: LiveData<Int>
		get() = context?.liveDataVolumn ?: MutableLiveData()

	override val isPlaying: Boolean get() = context?.isPlaying ?: false

	private fun changeViewMode(mode: ZegoViewMode) {
		// Does nothing without an owner or canvas, or when the mode is unchanged. While playing,
		// the engine only applies the new mode when startPlayingStream is called again with the
		// same stream id and canvas.
		owner ?: return
		val zegoCanvas = zegoCanvas ?: return
		if (mode == zegoCanvas.viewMode) {
			return
		}

		Logger.d("ZegoLiveRoomStreamPlay", "changeViewMode old mode=${zegoCanvas.viewMode} new mode=$mode")


		// 更改显示模式
		zegoCanvas.viewMode = mode

		// 如果正在拉流，则需要把ｃａｎｖａｓ重新设置
		if (isPlaying) {
			ZegoExpressEngine.getEngine().startPlayingStream(getCurStreamId(), zegoCanvas)
		}
	}

	override fun destory() {
		Logger.d("ZegoLiveRoomStreamPlay", "[destory][${context?.customTag}]")
		// Runs first, while owner is still set, because stopPlayStream returns early once owner is
		// null.
		stopPlayStream()

		// The listeners are copied and the list is cleared before each runs with this player, so a
		// listener cannot disturb the loop and none runs twice.
		listenerOnDestory.toList().run {
			listenerOnDestory.clear()
			forEach { it(this@ZegoLiveRoomStreamPlay) }
		}
		listenerOnDestory.clear()
		// Unregistering from the owner stops engine events and the owner's destroy pass from
		// reaching this finished instance.
		owner?.eventCallback?.remove(this)
		owner?.sdkCallback?.remove(this)
		owner?.listenerOnDestory?.remove(onDestory)
		owner = null
		zegoCanvas = null
		playState = null
	}

	/*
	 * 是否启动回声消除
	 * */
	override fun enableAEC(enable: Boolean) {
		if (owner != null) {
			context?.enableAEC = enable
			ZegoExpressEngine.getEngine().enableAEC(enable)

		}
	}

	private fun getCurStreamId(): String {
		// With accType the accelerated url is used, otherwise the CDN playUrl; getStreamId then
		// turns the url into the id the engine knows.
		val isAcc = context?.accType ?: false
		var url = if (isAcc) context?.accPlayUrl ?: "" else context?.playUrl ?: ""
		return getStreamId(isAcc, url)
	}

	private fun init(config: PlayStreamConfig) {
		// Needs owner already assigned, which newInstance guarantees; otherwise none of these
		// registrations happen.
		owner?.eventCallback?.add(this)
		owner?.sdkCallback?.add(this)
		owner?.listenerOnDestory?.add(onDestory)
		context?.playStreamConfig = config
	}

	override fun onPlayerQualityUpdate(streamID: String?, quality: ZegoPlayStreamQuality?) {
		// Reports for other streams on the shared engine callback are ignored.
		if (streamID != null && streamID == getCurStreamId()) {
			// The StreamStats already held by the LiveData is reset and refilled rather than
			// replaced; for example, audioKBPS 48.6 and videoKBPS 1500.2 give audioBitrate 48,
			// videoBitrate 1500 and totalBitrate 1548.
			val quality2 = context?.liveDataPlayQuality?.value ?: StreamStats()
			quality2.apply {
				reset()
				this.width = this@ZegoLiveRoomStreamPlay.videoWidth
				this.height = this@ZegoLiveRoomStreamPlay.videoHeight
				audioBitrate = quality?.audioKBPS?.toInt() ?: 0
				videoBitrate = quality?.videoKBPS?.toInt() ?: 0
				totalBitrate = audioBitrate + videoBitrate
				frameRate = quality?.videoRecvFPS?.toInt() ?: 0
				renderFrameRate = quality?.videoRenderFPS?.toInt() ?: 0
				rtt = quality?.peerToPeerDelay ?: 0
				videoCodec = quality?.videoCodecID?.toVideoCodec()
				transcodeStream = curPlayTranscodedStream
			}
			context?.liveDataPlayQuality?.postValue(quality2)
			// 如果当前码流为Ｈ２６５,但是设备不支持,则选择Ｈ２６４的流播放
			if (quality?.videoCodecID == ZegoVideoCodecID.H265 && !ZegoLiveSdkImpl.instance.supportH265DeCoder) {
				context?.let {
					it.playUrlH264?.run {
						if (isNotEmpty()) {
							Logger.d("ZegoLiveRoomStreamPlay", "onPlayerQualityUpdate device not support H265 and codec=${quality?.videoCodecID} try play h264 streamurl")
							startPlaySteam(this, it.accType, it.videoView)
						}
					}
				}
			}

			quality?.also {
				// The shared qualityData is filled with the raw engine figures plus url,
				// transcoding flag and size, then handed to the listener.
				qualityData.collectData(
						it,
						context?.accType ?: false,
						context?.getEffectiveUrl(),
						curPlayTranscodedStream,
						videoWidth,
						videoHeight
				)
				context?.playStreamCb?.onFrameData(qualityData)
			}
		}
	}

	override fun onPlayerRecvVideoFirstFrame(streamID: String?) {

		// The stream id is checked before owner here; both must match for the listener to hear
		// about the first frame.
		if (streamID != getCurStreamId()) {
			return
		}

		owner ?: return
		Logger.d("ZegoLiveRoomStreamPlay", "onPlayerRecvVideoFirstFrame")

		playStreamCb?.onStopped()
		playStreamCb?.onFirstFrame()
	}

	override fun onPlayerStateUpdate(streamID: String?, state: ZegoPlayerState, errorCode: Int, extendedData: JSONObject?) {

		owner ?: return

		if (streamID != getCurStreamId()) {
			return
		}

		// PLAYING maps to onPrepared. PLAY_REQUESTING with a nonzero error maps to onCompletion,
		// and NO_PLAY with a nonzero error maps to onError(-1, "no play"). Any other state, or a
		// transition with error 0, reports nothing.
		when (state) {
			ZegoPlayerState.PLAYING -> {

				Logger.d("ZegoLiveRoomStreamPlay", "onPlayerStateUpdate onBegin")
				playStreamCb?.onPrepared()
			}
			ZegoPlayerState.PLAY_REQUESTING -> {

				if (errorCode != 0) {
					Logger.d("ZegoLiveRoomStreamPlay", "onPlayerStateUpdate onReconnecting")
					playStreamCb?.onCompletion()
				}
			}
			ZegoPlayerState.NO_PLAY -> {
				if (errorCode != 0) {
					Logger.d("ZegoLiveRoomStreamPlay", "onPlayerStateUpdate onError")
					playStreamCb?.onError(-1, "no play")
				}
			}
			else -> {
			}
		}

	}

	override fun onPlayerVideoSizeChanged(streamID: String?, width: Int, height: Int) {
		owner ?: return
		if (streamID != getCurStreamId()) {
			return
		}

		Logger.d("ZegoLiveRoomStreamPlay", "onPlayerVideoSizeChanged width=$width height=$height")
		// Non-positive sizes are dropped before the view mode or the stored size changes.
		if (width <= 0 || height <= 0) {
			return
		}

		// For 1280x720, 720/1280 = 0.56 is below 1.3, so the whole frame is fitted. For 720x1280
		// the ratio is 1.78, so the view is filled and the edges are cropped.
		if (height.toFloat() / width < 1.3F) {
			changeViewMode(ZegoViewMode.ASPECT_FIT)
		} else {
			changeViewMode(ZegoViewMode.ASPECT_FILL)
		}

		// Stored after the mode change. onPlayerQualityUpdate reports these as the stream's width
		// and height.
		videoWidth = width
		videoHeight = height

		playStreamCb?.onVideoSizeChanged(width, height)
	}

	override fun pausePlayStream() {
		Logger.d("ZegoLiveRoomStreamPlay", "[pausePlayStream][${context?.customTag}]")
		context?.isPause = true
		// Only the engine stream stops. isPlaying, the urls and the canvas are kept, so
		// resumePlayStream restarts the same stream id.
		ZegoExpressEngine.getEngine().stopPlayingStream(getCurStreamId())
	}

	override fun restoreContext(newContext: PlayStreamState) {

		Logger.d("ZegoLiveRoomStreamPlay", "[restoreContext][${newContext.customTag}]")

		context?.customTag = newContext.customTag
		context?.playStreamCb = newContext.playStreamCb

		// A playing state is restarted through startPlaySteam, which also records urls and view. A
		// stopped state only has its urls and view copied.
		if (newContext.isPlaying) {
			// An accelerated state with an empty accPlayUrl falls back to the CDN playUrl.
			if (newContext.accType && newContext.accPlayUrl.isNotEmpty()) {
				startPlaySteam(newContext.accPlayUrl, true, newContext.videoView)
			} else {
				startPlaySteam(newContext.playUrl, false, newContext.videoView)
			}
		} else {
			context?.accType = newContext.accType
			context?.playUrl = newContext.playUrl
			context?.accPlayUrl = newContext.accPlayUrl
			context?.videoView = newContext.videoView
		}
		// Pause is replayed after the start; a state that was playing and not paused gets
		// resumePlayStream, which restarts the stream once more with the current canvas.
		if (newContext.isPause) {
			pausePlayStream()
		} else if (newContext.isPlaying) {
			resumePlayStream()
		}

		enableAEC(newContext.enableAEC)
		setMute(newContext.isMute)
		rotate(newContext.rotation)
		// Adopting the old LiveData object after resetting its value keeps observers of the
		// previous player attached.
		newContext.liveDataPlayQuality.value?.reset()
		context?.liveDataPlayQuality = newContext.liveDataPlayQuality

	}

	override fun resumePlayStream() {
		Logger.d("ZegoLiveRoomStreamPlay", "[resumePlayStream][${context?.customTag}]")
		context?.isPause = false
		if (context?.accType == true) {
			// Accelerated streams play by stream id alone. CDN streams also pass the stored
			// playUrl inside ZegoPlayerConfig.
			ZegoExpressEngine.getEngine().startPlayingStream(getCurStreamId(), zegoCanvas, null)
		} else {
			ZegoExpressEngine.getEngine().startPlayingStream(getCurStreamId(), zegoCanvas, ZegoPlayerConfig().also {
				ZegoCDNConfig().also { cdgConfig ->
					cdgConfig.url = context?.playUrl ?: ""
				}.also { cdnConfig -> it.cdnConfig = cdnConfig }
			})
		}
	}

	/**
	 * 是否静音
	 */
	override fun setMute(isMute: Boolean) {
		if (owner == null) {
			return
		}
		context?.isMute = isMute
		ZegoExpressEngine.getEngine().mutePlayStreamAudio(getCurStreamId(), isMute)
	}

	override fun startPlaySteam(url: String, accType: Boolean, videoView: VideoViewWrapper?) {
		startPlayStream(url, "", accType, videoView)
	}
	/**
	 * 开始拉流
	 *
	 * @param videoView 显示视频的控件
	 */
	override fun startPlayStream(h265Url: String, h264Url: String, accType: Boolean, videoView: VideoViewWrapper?) {

		owner ?: return

		// The stream is marked as transcoded when LiveSdkModule.streamFilter accepts the url; with
		// no filter set, the flag stays false.
		curPlayTranscodedStream = LiveSdkModule.streamFilter?.invoke(h265Url) ?: false

		Logger.d("ZegoLiveRoomStreamPlay", "[startPlaySteam][${context?.customTag}] accType=$accType transCodeStreamer=$curPlayTranscodedStream url=$h265Url h264url=$h264Url ")
		videoView?.run { addZegoView("zego_sdk_view", false) }
		val view = videoView?.unwrapperView
		// Without an unwrapped view, no state changes and no stream starts.
		if (view == null) {
			return
		}

		// Switching to a different stream id stops the old one first. Starting the same id again
		// leaves it running and only calls startPlayingStream again.
		if (context?.isPlaying == true && getStreamId(accType, h265Url) != getCurStreamId()) {
			stopPlayStream()
		}


		context?.isPlaying = true
		context?.videoView = videoView
		context?.accType = accType

		if (zegoCanvas != null) {
			zegoCanvas?.view = view
		} else {
			zegoCanvas = createZegoCanvas(view)

		}
		// Always overwritten, so a call through startPlaySteam clears any earlier H.264 fallback
		// url.
		context?.playUrlH264 = h264Url
		if (accType) {
			context?.accPlayUrl = h265Url
			ZegoExpressEngine.getEngine().startPlayingStream(getCurStreamId(), zegoCanvas, null)
		} else {
			context?.playUrl = h265Url
			ZegoExpressEngine.getEngine().startPlayingStream(getCurStreamId(), zegoCanvas, ZegoPlayerConfig().also {
				ZegoCDNConfig().also { cdgConfig ->
					cdgConfig.url = h265Url
				}.also { cdnConfig -> it.cdnConfig = cdnConfig }
			})
		}

	}

	override fun stopPlayStream() {

		Logger.d("ZegoLiveRoomStreamPlay", "[stopPlayStream] [$context]")
		owner ?: return
		context?.isPlaying = false
		// Must run before the urls below are cleared, because getCurStreamId derives the id from
		// them.
		ZegoExpressEngine.getEngine().stopPlayingStream(getCurStreamId())
		context?.videoView = null
		context?.accPlayUrl = ""
		context?.playUrl = ""
		zegoCanvas?.view = null
	}

	override fun setPlayView(videoView: VideoViewWrapper?) {
		// Passing the wrapper already in use does nothing. Before any start there is no canvas, so
		// the view is not even recorded.
		if (context?.videoView == videoView) {
			return
		}

		val zegoCanvas = zegoCanvas ?: return
		if (videoView == null) {
			context?.videoView = null
			zegoCanvas.view = null
			Logger.d("ZegoLiveRoomStreamPlay", "[setPlayView][${context?.customTag}] view=null")

		} else {

			videoView.addZegoView("zego_sdk_view", false)

			val view = videoView.unwrapperView

			context?.videoView = videoView
			zegoCanvas.view = view
			Logger.d("ZegoLiveRoomStreamPlay", "[setPlayView][${context?.customTag}] view!=null")

		}

		// A view change is applied by calling startPlayingStream again with the updated canvas,
		// but only while playing and not paused; a later resume picks up the updated canvas.
		if (context?.isPlaying != true || context?.isPause == true) {
			return
		}
		if (context?.accType == true) {
			ZegoExpressEngine.getEngine().startPlayingStream(getCurStreamId(), zegoCanvas, null)
		} else {
			ZegoExpressEngine.getEngine().startPlayingStream(getCurStreamId(), zegoCanvas, ZegoPlayerConfig().also {
				ZegoCDNConfig().also { cdgConfig ->
					cdgConfig.url = context?.playUrl ?: ""
				}.also { cdnConfig -> it.cdnConfig = cdnConfig }
			})
		}
	}

	override fun onLoginOutRoom() {

	}

	override fun rotate(rotation: VideoRotation) {
		// An unchanged rotation is skipped. The new one goes to the engine's experimental JSON API
		// in degrees from toDegree, keyed by the current stream id.
		owner ?: return

		Logger.d("ZegoLiveRoomStreamPlay", "[rotate] rotation=$rotation [$context]")

		if (mRotation == rotation) {
			return
		}


		mRotation = rotation

		ZegoExpressEngine.getEngine().callExperimentalAPI("""
{
"method":"express.video.set_remote_view_rotation",
"params": {
"rotation": ${rotation.toDegree()},
"stream_id": "${getCurStreamId()}"
}
}
""".trimIndent())
	}


	companion object {

		fun newInstance(owner: ZegoLiveSdkImpl, config: PlayStreamConfig): ZegoLiveRoomStreamPlay {
			return ZegoLiveRoomStreamPlay().also {
				// owner must be assigned before init, because init registers the player with it.
				it.owner = owner
				it.init(config)
			}
		}

		private fun createZegoCanvas(view: View?): ZegoCanvas {
			val canvas = ZegoCanvas(view)
			// ASPECT_FILL is the starting mode until onPlayerVideoSizeChanged picks one from the
			// aspect ratio.
			canvas.viewMode = ZegoViewMode.ASPECT_FILL
			return canvas
		}

		/**
		 * An accelerated url is itself the stream id. A CDN url becomes the decimal String
		 * hashCode, so "a" gives "97"; two urls with the same hash would share one id.
		 */
		private fun getStreamId(accType: Boolean, url: String) = if (accType) url else "${url.hashCode()}"
	}

}
