/*
 * Holds the settings for one push session in one mutable object: preview view, frame and texture
 * listeners, target address, camera, mirror, mute, light, focus and encoding choices, optional
 * bitrate bounds, and two LiveData holders for posting and observing quality and volume values.
 * Because it is a data class with var fields, any change to a field also changes its equals and
 * hashCode.
 */
package app.push

import androidx.lifecycle.MutableLiveData
import app.player.FrameListener
import app.player.TextureListener
import com.learn.murphy.widget.VideoViewWrapper

data class PushConfig(
    var videoView: VideoViewWrapper? = null,
    var pushStage: Int = 0,
    var customTag: String? = null,
    var pushStreamCb: FrameListener? = null,
    var liveBeauty: TextureListener? = null,
    var pushUrl: String = "",
    var useFrontCamera: Boolean = true,
    var isMirror: Boolean = false,
    var isMute: Boolean = false,
    var isLight: Boolean = false,
    var liveDataPushQuality: MutableLiveData<PushQuality> = MutableLiveData(),
    var enableAEC: Boolean = false,
    var focusMode: FocusMode = FocusMode.CustomFocus,
    var encodeType: VideoEncodeType = VideoEncodeType.H264,
    var pushInitConfig: PushStreamConfig? = null,
    var minBitrate: Int? = null,
    var maxBitrate: Int? = null,
    var audioQuality: AudioMode = AudioMode.Music,
    val liveDataVolumn: MutableLiveData<Int> = MutableLiveData()
) {
    /**
     * Prints only the tag, address, stage and the four camera and audio flags, leaving out
     * listeners, view and LiveData.
     */
    override fun toString(): String {
        return "customTag=$customTag pushUrl=$pushUrl pushStage=$pushStage useFrontCamera=$useFrontCamera " +
                "isMirror=$isMirror isMute=$isMute isLight=$isLight"
    }
}
