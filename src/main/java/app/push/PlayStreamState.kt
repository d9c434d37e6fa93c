/*
 * Holds the mutable state of one playback stream: its URLs, view, playback flags, rotation,
 * listener, and LiveData holders for quality stats and volume. getEffectiveUrl picks which URL to
 * play from the accType switch, and toString builds a short log line.
 */
package app.push

import androidx.lifecycle.MutableLiveData
import app.player.PlayerListener
import com.learn.murphy.widget.VideoViewWrapper

data class PlayStreamState(
    var customTag: String? = null,
    var playStreamCb: (PlayerListener)? = null,// 播放回调
    var playUrl: String = "",       //播放地址
    var playUrlH264: String = "",
    var accPlayUrl: String = "",         //加速播放地址
    var accType: Boolean = false,             //是否使用加速 默认不使用
    var videoView: VideoViewWrapper? = null,
    var isPlaying: Boolean = false,             //是否正在播放 默认否
    var isPause: Boolean = false,             //是否暂停 默认否
    var isMute: Boolean = false,               //是否静音 默认不静音
    var enableAEC: Boolean = false,            // 是否开启回声消除
    var rotation: VideoRotation = VideoRotation.VideoRotate_0,
    var liveDataPlayQuality: MutableLiveData<StreamStats> = MutableLiveData(),
    var playStreamConfig: PlayStreamConfig = PlayStreamConfig.getDefault(),
    var liveDataVolumn: MutableLiveData<Int> = MutableLiveData()
) {
    /**
     * Returns accPlayUrl when accType is true, otherwise playUrl, and playUrlH264 is never chosen
     * here.
     */
    fun getEffectiveUrl(): String =
        if (accType) accPlayUrl else playUrl

    /**
     * Leaves out the listener, view, pause flag, H264 URL, config and both LiveData fields.
     */
    override fun toString(): String {
        return "customTag=$customTag playUrl=$playUrl accPlayUrl=$accPlayUrl accType=$accType " +
                "isPlaying=$isPlaying isMute=$isMute enableAEC=$enableAEC rotation=$rotation"
    }
}
