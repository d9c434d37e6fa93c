/*
 * Gathers one stream's quality figures in a mutable data class: source type and address, network
 * speed, round trip and loss rate, bitrates, frame rate and GOP, cache and drop sizes, receive and
 * play intervals, codec and frame size. The fields default to zero, empty, false, null or the
 * unknown enum entries.
 */
package app.push

data class StreamQualityData(
    var sdkType: SdkType = SdkType.Unknow,
    var ip: String = "",
    var netSpeed: Int = 0,
    var videoBitrate: Int = 0,
    var audioBitrate: Int = 0,
    var videoFps: Int = 0,
    var videoGop: Int = 0,
    var videoCacheSize: Int = 0,
    var codecCacheSize: Int = 0,
    var avRecvInterval: Int = 0,
    var avPlayInterval: Int = 0,
    var vDecCacheSize: Int = 0,
    var audioPlaySpeed: Int = 0,
    var dropSize: Int = 0,
    var rtt: Int = 0,
    var packetLostRate: Double = 0.0,
    var streamType: StreamType = StreamType.UNKNOW,
    var streamFromSdk: SdkType = SdkType.Unknow,
    var streamVideoCodec: VideoCodec? = null,
    var playTranscodedStream: Boolean = false,
    var videoWidth: Int = 0,
    var videoHeight: Int = 0
) {
    /**
     * Writes the default values back into this instance in place, so the same object can be reused
     * without allocating a new one.
     */
    fun reset() {
        this.sdkType = SdkType.Unknow
        this.ip = ""
        this.netSpeed = 0
        this.videoBitrate = 0
        this.audioBitrate = 0
        this.videoFps = 0
        this.videoGop = 0
        this.videoCacheSize = 0
        this.codecCacheSize = 0
        this.avRecvInterval = 0
        this.avPlayInterval = 0
        this.vDecCacheSize = 0
        this.audioPlaySpeed = 0
        this.dropSize = 0
        this.rtt = 0
        this.packetLostRate = 0.0
        this.streamType = StreamType.UNKNOW
        this.streamFromSdk = SdkType.Unknow
        this.streamVideoCodec = null
        this.playTranscodedStream = false
    }
}
