/*
 * Wraps a LivePlayer that can be swapped or set to null and forwards each player call to it. While
 * no player is set, calls do nothing and getters return empty LiveData, an empty tag, false or
 * null. A single listener on the wrapped player's destroy list drops that player from the proxy
 * when it is destroyed. The proxy keeps its own destroy listeners, which only its destory()
 * notifies, passing the proxy itself.
 */
package com.learn.murphy.inner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.player.PlayerListener
import app.push.PlayStreamState
import app.push.StreamStats
import app.push.VideoRotation

import com.learn.murphy.widget.VideoViewWrapper

import live.stream.LivePlayer

import log.Logger

class LivePlayStreamProxy(private var stream: LivePlayer?) : LivePlayer {

    /**
     * Listeners on the proxy itself; these are separate from the lists on the wrapped players.
     */
    private val destoryListeners = mutableListOf<(LivePlayer) -> Unit>()
    /**
     * A single lambda instance is kept so that the remove calls find the same reference that was
     * added.
     */
    private lateinit var destoryListener: (LivePlayer) -> Unit

    init {
        destoryListener = { stream ->
            Logger.d("LivePlayStreamPoxy", "call onDestory")
            if (this.stream == stream) {
                this.stream = null
            }
            stream.listenerOnDestory.remove(destoryListener)
        }
        this.stream?.listenerOnDestory?.add(destoryListener)
    }

    fun setStream(newStream: LivePlayer?) {
        Logger.d("LivePlayStreamPoxy", "[setPoxy] ${this.stream?.hashCode()}->${newStream?.hashCode()}")

        // Skips the update when the same player is passed again, so the listener is never added
        // twice.
        if (newStream != this.stream) {
            this.stream?.listenerOnDestory?.remove(destoryListener)
            this.stream = newStream
            this.stream?.listenerOnDestory?.add(destoryListener)
        }
    }

    override fun startPlayStream(h265Url: String, h264Url: String, accType: Boolean, view: VideoViewWrapper?) {
        stream?.startPlayStream(h265Url, h264Url, accType, view)
    }

    override val liveDataPlayQuality: LiveData<StreamStats>
        get() = stream?.liveDataPlayQuality ?: MutableLiveData()

    override val liveDataVolumn: LiveData<Int>
        get() = stream?.liveDataVolumn ?: MutableLiveData()

    override val context: PlayStreamState?
        get() = stream?.context

    override fun stopPlayStream() {
        stream?.stopPlayStream()
    }

    override fun restoreContext(context: PlayStreamState) {
        stream?.restoreContext(context)
    }

    override fun rotate(rotation: VideoRotation) {
        stream?.rotate(rotation)
    }

    override fun startPlaySteam(url: String, accType: Boolean, videoView: VideoViewWrapper?) {
        stream?.startPlaySteam(url, accType, videoView)
    }

    override val listenerOnDestory: MutableList<(LivePlayer) -> Unit>
        get() = destoryListeners

    override fun pausePlayStream() {
        stream?.pausePlayStream()
    }

    override fun resumePlayStream() {
        stream?.resumePlayStream()
    }

    override var customTag: String
        get() = stream?.customTag ?: ""
        set(value) {
            stream?.customTag = value
        }

    override fun enableAEC(enable: Boolean) {
        stream?.enableAEC(enable)
    }

    override fun setPlayStreamCb(value: PlayerListener?) {
        stream?.setPlayStreamCb(value)
    }

    override fun setMute(isMute: Boolean) {
        stream?.setMute(isMute)
    }

    override fun setPlayView(view: VideoViewWrapper?) {
        stream?.setPlayView(view)
    }

    override val isPlaying: Boolean
        get() = stream?.isPlaying ?: false

    /**
     * Destroys the wrapped player first, then notifies the proxy's own listeners with the proxy as
     * argument.
     */
    override fun destory() {
        Logger.d("LivePlayStreamPoxy", "[destory]")
        stream?.destory()
        stream = null
        // Listeners may modify the list while being notified, so iterate over a copy
        val destoryListenersCopy = listenerOnDestory.toList()
        // Clearing before the calls means a listener that adds itself again is not called in this
        // pass.
        listenerOnDestory.clear()
        for (f in destoryListenersCopy) {
            f.invoke(this)
        }
        // Also drops any listeners that were added during notification.
        listenerOnDestory.clear()
    }
}
