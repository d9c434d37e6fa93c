/*
 * Holds push-stream settings: an audio-only flag, an image shown while pushing is paused, frame
 * rate, quality preset, weak-network strategy and gop.
 */
package app.push

data class PushStreamConfig(
    var onlyVoice: Boolean = false,//仅音频数据
    var imageWhenPausePush: String? = null,     //暂停推流时展示的图片 默认无图
    var videoFPS: Int = 15,         //推流帧率 默认15
    var videoQuality: VideoQuality = VideoQuality.STANDARD,//推流画质
    var weakNetStrategy: Int? = null, //弱网策略
    var gop: Int = 1,
) {
    /**
     * Lists all six constructor fields by hand, so a new field must be added here to show up in
     * logs.
     */
    override fun toString(): String {
        return "PushStreamConfig(onlyVoice=$onlyVoice, imageWhenPausePush=$imageWhenPausePush, " +
                "videoFPS=$videoFPS, videoQuality=$videoQuality, weakNetStrategy=$weakNetStrategy, gop=$gop)"
    }
}
