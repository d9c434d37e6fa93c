/*
 * Every call and property of a replaceable LivePusher is forwarded to the current target. While
 * there is no target, calls are dropped and reads give defaults. One listener sits in the target's
 * destroy list, so the proxy forgets a target that gets destroyed. setStream moves that listener
 * when the target changes. The proxy keeps its own destroy-listener list for its callers, and its
 * destory runs that list.
 */
package com.learn.murphy.inner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.player.FrameListener
import app.player.TextureListener
import app.push.AudioMode
import app.push.FocusMode
import app.push.PushConfig
import app.push.PushQuality
import app.push.VideoEncodeType
import app.push.VideoQuality
import com.learn.murphy.widget.VideoViewWrapper
import live.stream.LivePusher
import log.Logger

/**
 * Forwards every call to the current push stream and does nothing while stream is null, so callers
 * may keep it while the SDK behind it is switched (see LivePlayStreamProxy).
 */
class LivePushStreamProxy(private var stream: LivePusher?) : LivePusher {

    /**
     * The proxy's own destroy listeners, separate from the wrapped stream's list; destory calls
     * them with the proxy itself.
     */
    private val destoryListeners = mutableListOf<(LivePusher) -> Unit>()
    /**
     * The variable is lateinit and assigned in init because the lambda refers to itself: it has to
     * remove its own reference from the destroyed stream's list.
     */
    private lateinit var destoryListener: (LivePusher) -> Unit

    init {
        // The reference is cleared only if the destroyed stream is still the current one, because
        // setStream may already have moved on to another stream.
        destoryListener = { stream ->
            Logger.d("LivePushStreamPoxy", "call onDestory")
            if (this.stream == stream) {
                this.stream = null
            }
            stream.listenerOnDestory.remove(destoryListener)
        }
        this.stream?.listenerOnDestory?.add(destoryListener)
    }

    fun setStream(newStream: LivePusher?) {
        Logger.d("LivePushStreamPoxy", "[setPoxy] ${this.stream?.hashCode()}->${newStream?.hashCode()}")
        // Passing the same stream again changes nothing, so the listener is never added twice to
        // one stream.
        if (newStream != this.stream) {
            this.stream?.listenerOnDestory?.remove(destoryListener)
            this.stream = newStream
            this.stream?.listenerOnDestory?.add(destoryListener)
        }
    }

    override val ctx: PushConfig?
        get() = stream?.ctx

    override val listenerOnDestory: MutableList<(LivePusher) -> Unit>
        get() = destoryListeners

    /**
     * With no stream, each read returns a new empty MutableLiveData. Observers attached then get
     * no values and are not carried over to a later stream.
     */
    override val liveDataVolumn: LiveData<Int>
        get() = stream?.liveDataVolumn ?: MutableLiveData()

    override val liveDataPushQuality: LiveData<PushQuality>
        get() = stream?.liveDataPushQuality ?: MutableLiveData()

    /**
     * Reads give AudioMode.Music while there is no stream. A value set during that time is
     * dropped, not kept for the next stream.
     */
    override var audioQuality: AudioMode
        get() = stream?.audioQuality ?: AudioMode.Music
        set(value) {
            stream?.audioQuality = value
        }

    override fun setCustomTag(customTag: String) { stream?.setCustomTag(customTag) }
    override fun setLiveBeauty(listener: TextureListener?) { stream?.setLiveBeauty(listener) }
    override fun restoreContext(context: PushConfig) { stream?.restoreContext(context) }
    override fun startPushStream(url: String?) { stream?.startPushStream(url) }
    override fun stopLocalPreview() { stream?.stopLocalPreview() }
    override fun startLocalPreview(videoView: VideoViewWrapper) { stream?.startLocalPreview(videoView) }
    override fun setPushStreamCb(listener: FrameListener?) { stream?.setPushStreamCb(listener) }
    override fun enableAutoFocus(focusMode: FocusMode) { stream?.enableAutoFocus(focusMode) }
    override fun setVideoQuality(videoQuality: VideoQuality) { stream?.setVideoQuality(videoQuality) }
    override fun setVideoBitrate(minBitrate: Int, maxBitrate: Int) { stream?.setVideoBitrate(minBitrate, maxBitrate) }
    override fun setFps(fps: Int) { stream?.setFps(fps) }
    override fun resumePushStream() { stream?.resumePushStream() }
    override fun pausePushStream() { stream?.pausePushStream() }
    override fun enableAEC(enable: Boolean) { stream?.enableAEC(enable) }
    override fun setMute(isMute: Boolean) { stream?.setMute(isMute) }
    override fun setLight(isLight: Boolean) { stream?.setLight(isLight) }
    override fun setMirror(enable: Boolean) { stream?.setMirror(enable) }
    override fun setVideoEncode(videoEncodeType: VideoEncodeType) { stream?.setVideoEncode(videoEncodeType) }
    override fun useFrontCamera(use: Boolean) { stream?.useFrontCamera(use) }

    /**
     * The wrapped stream is destroyed first, then dropped so later calls do nothing.
     */
    override suspend fun destory() {
        Logger.d("LivePushStreamPoxy", "[destory]")
        stream?.destory()
        stream = null
        // The list is copied and cleared before the loop, so listeners that add or remove entries
        // do not disturb it. The second clear drops any listeners added during the run.
        val destoryListenersCopy = listenerOnDestory.toList()
        listenerOnDestory.clear()
        for (f in destoryListenersCopy) {
            f.invoke(this)
        }
        listenerOnDestory.clear()
    }
}
