/*
 * Holds one snapshot of push-stream statistics and settings in mutable fields, each starting at
 * zero, empty, null or StreamType.UNKNOW so an instance can be made empty and filled in piece by
 * piece.
 */
package com.sysavik.module_av.mlvb.bean

import app.push.StreamType
import app.push.VideoCodec

data class StreamPushTraceBean(
    var ip: String = "",
    var netSpeed: Int = 0,
    var videoBitrate: Int = 0,
    var audioBitrate: Int = 0,
    var videoFps: Int = 0,
    var videoGop: Int = 0,
    var videoCacheSize: Int = 0,
    var codecCacheSize: Int = 0,
    var dropSize: Int = 0,
    var rtt: Int = 0,
    var packetLostRate: Double = 0.0,
    var streamType: StreamType = StreamType.UNKNOW,
    var streamVideoCodec: VideoCodec? = null,
    var scene: String? = null,
    var video_width: Int = 0,
    var video_height: Int = 0,
    var config: String? = null,
)
