/*
 * Contract for a live-stream player that plays one URL or an H.265/H.264 pair into a
 * VideoViewWrapper, switches streams and views, pauses and resumes, mutes, sets echo cancellation
 * and rotates. Volume and playback quality come out as LiveData.
 */
package live.stream

import androidx.annotation.UiThread
import androidx.lifecycle.LiveData

import app.player.PlayerListener
import app.push.PlayStreamState
import app.push.StreamStats
import app.push.VideoRotation

import com.learn.murphy.widget.VideoViewWrapper

/**
 * 直播播放
 */
interface LivePlayer {
    @UiThread
    fun destory()

    /**
     * 自定义标识
     */
    var customTag: String

    /**
     * 获取LivePlayer当前上下文
     * @return PlayStreamState
     */
    val context: PlayStreamState?

    /**
     * 销毁瞬间事件监听
     */
    val listenerOnDestory : MutableList<(res : LivePlayer) -> Unit>

    val liveDataVolumn: LiveData<Int>
    val liveDataPlayQuality: LiveData<StreamStats>

    val isPlaying : Boolean

    /**
     * Takes a PlayStreamState of the kind exposed by context, so a player's state can be read from
     * one instance and restored.
     */
    fun restoreContext(context: PlayStreamState)
    /**
     * 切换播放流
     */
    @UiThread
    fun startPlaySteam(url: String, accType: Boolean, videoView: VideoViewWrapper?)

    /**
     * 开播
     */
    @UiThread
    fun startPlayStream(h265Url: String, h264Url: String, accType: Boolean, view: VideoViewWrapper?)

    /**
     * 切换播放视图
     */
    @UiThread
    fun setPlayView(view: VideoViewWrapper?)
    /**
     * 停止播放
     */
    @UiThread
    fun stopPlayStream()

    fun setPlayStreamCb( listener: PlayerListener?)
    fun resumePlayStream()
    fun pausePlayStream()
    fun setMute(isMute : Boolean)
    fun enableAEC(enable : Boolean)
    fun rotate(rotation: VideoRotation)
}
