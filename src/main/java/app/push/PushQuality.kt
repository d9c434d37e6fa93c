/*
 * Holds the latest push quality figures: frame rate, bitrates, frame size, network speed and
 * codec, with a reset back to zero and null.
 */
package app.push

/*
* 推流质量相关数据
* */
class PushQuality {

    var videoFps = 0
    var videoBitrate = 0
    var videoWidth = 0
    var videoHeight = 0
    var audioBitrate = 0
    var netSpeed = 0
    var videoCodec: VideoCodec? = null

    fun reset() {
        this.videoFps = 0
        this.videoBitrate = 0
        this.videoWidth = 0
        this.videoHeight = 0
        this.audioBitrate = 0
        this.netSpeed = 0
        this.videoCodec = null
    }

}
