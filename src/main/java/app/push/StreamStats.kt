/*
 * Collects per-stream statistics such as size, frame rates, bitrates, network figures, codec and
 * decoder type, and reset puts every field back to its starting value.
 */
package app.push

class StreamStats {
    var width = 0
    var height = 0
    var frameRate = 0
    var renderFrameRate = 0
    var videoBitrate = 0
    var audioBitrate = 0
    var totalBitrate = 0
    var transcodeStream = false
    /**
     * These network figures start as null rather than zero, so an unset value stays distinct from
     * a measured zero.
     */
    var rtt: Int? = null
    var packetLossRate: Int? = null
    var jitter: Int? = null
    var videoCodec: VideoCodec? = null
    var isHardwareDecoding = false
    fun reset() {
        width = 0
        height = 0
        frameRate = 0
        renderFrameRate = 0
        videoBitrate = 0
        audioBitrate = 0
        totalBitrate = 0
        transcodeStream = false
        rtt = null
        packetLossRate = null
        jitter = null
        videoCodec = null
        isHardwareDecoding = false
    }
}
