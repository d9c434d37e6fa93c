/*
 * Contract for a live-stream pusher: local camera preview into a VideoViewWrapper, pushing to a
 * URL, and tuning video quality, bitrate range, fps, encoder, camera, mirroring, light and audio.
 * Volume and push quality come out as LiveData, and a PushConfig context can be read and restored.
 */
package live.stream

import androidx.lifecycle.LiveData

import app.player.FrameListener
import app.player.TextureListener
import app.push.AudioMode
import app.push.FocusMode
import app.push.PushConfig
import app.push.PushQuality
import app.push.VideoEncodeType
import app.push.VideoQuality

import com.learn.murphy.widget.VideoViewWrapper

interface LivePusher{
    /**
     * Unlike the player's destory, this is a suspend function, so it can only be called from a
     * coroutine or another suspend function.
     */
    suspend fun destory()

    fun setCustomTag(customTag : String)
    val ctx : PushConfig?

    /**
     * 销毁瞬间事件监听
     */
    val listenerOnDestory : MutableList<(res : LivePusher) -> Unit>
    fun setLiveBeauty(listener: TextureListener?)
    val liveDataVolumn: LiveData<Int>
    val liveDataPushQuality: LiveData<PushQuality>
    fun restoreContext(context: PushConfig)

    var audioQuality: AudioMode

    fun startPushStream(url:String?)

    fun stopLocalPreview()

    fun startLocalPreview(videoView: VideoViewWrapper)

    fun setPushStreamCb( listener: FrameListener?)

    fun enableAutoFocus(focusMode: FocusMode)

    fun setVideoQuality(videoQuality: VideoQuality)

    fun setVideoBitrate(minBitrate: Int, maxBitrate: Int)

    fun setFps(fps: Int)

    fun resumePushStream()
    fun pausePushStream()
    fun enableAEC(enable : Boolean)
    fun setMute(isMute: Boolean)
    fun setLight(isLight: Boolean)
    /**@param enable true 镜像，false 非镜像*/
    fun setMirror(enable: Boolean)
    fun setVideoEncode(videoEncodeType: VideoEncodeType)
    fun useFrontCamera(use: Boolean)
}
