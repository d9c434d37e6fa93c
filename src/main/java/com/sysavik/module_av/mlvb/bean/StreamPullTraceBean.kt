/*
 * Holds one snapshot of pull-stream playback statistics: server IP, net speed, bit rates, frame
 * rate, GOP, cache sizes, receive and play intervals, round-trip time and loss rate. It also holds
 * the stream and SDK type, codec, transcoding flag, scene and video size. Every field is a var
 * with a default, so an empty instance can be built and filled in piece by piece. equals and
 * hashCode cover every field by value, so two snapshots with identical readings compare equal.
 */
package com.sysavik.module_av.mlvb.bean

import app.push.SdkType
import app.push.StreamType
import app.push.VideoCodec

class StreamPullTraceBean(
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
    var rtt: Int = 0,
    var packetLostRate: Double = 0.0,
    var streamType: StreamType = StreamType.UNKNOW,
    var streamFromSdk: SdkType = SdkType.Unknow,
    var streamCount: Int = 1,
    var streamVideoCodec:VideoCodec? = null,
    var playTranscodedStream: Boolean = false,
    var scene: String? = null,
    var video_width: Int = 0,
    var video_height: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check means an instance of a subclass never equals a plain
        // StreamPullTraceBean.
        if (javaClass != other?.javaClass) return false

        other as StreamPullTraceBean

        if (ip != other.ip) return false
        if (netSpeed != other.netSpeed) return false
        if (videoBitrate != other.videoBitrate) return false
        if (audioBitrate != other.audioBitrate) return false
        if (videoFps != other.videoFps) return false
        if (videoGop != other.videoGop) return false
        if (videoCacheSize != other.videoCacheSize) return false
        if (codecCacheSize != other.codecCacheSize) return false
        if (avRecvInterval != other.avRecvInterval) return false
        if (avPlayInterval != other.avPlayInterval) return false
        if (vDecCacheSize != other.vDecCacheSize) return false
        if (audioPlaySpeed != other.audioPlaySpeed) return false
        if (rtt != other.rtt) return false
        if (packetLostRate.compareTo(other.packetLostRate) != 0) return false
        if (streamType != other.streamType) return false
        if (streamFromSdk != other.streamFromSdk) return false
        if (streamCount != other.streamCount) return false
        if (streamVideoCodec != other.streamVideoCodec) return false
        if (playTranscodedStream != other.playTranscodedStream) return false
        if (scene != other.scene) return false
        if (video_width != other.video_width) return false
        if (video_height != other.video_height) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds fields in declaration order as result = 31 * result + field, with Int overflow
        // wrapping; for example, an ip hash of 10 and a netSpeed of 5 give 315 after the second
        // step.
        var result = ip.hashCode()
        result = 31 * result + netSpeed
        result = 31 * result + videoBitrate
        result = 31 * result + audioBitrate
        result = 31 * result + videoFps
        result = 31 * result + videoGop
        result = 31 * result + videoCacheSize
        result = 31 * result + codecCacheSize
        result = 31 * result + avRecvInterval
        result = 31 * result + avPlayInterval
        result = 31 * result + vDecCacheSize
        result = 31 * result + audioPlaySpeed
        result = 31 * result + rtt
        result = 31 * result + packetLostRate.hashCode()
        result = 31 * result + streamType.hashCode()
        result = 31 * result + streamFromSdk.hashCode()
        result = 31 * result + streamCount
        // Kotlin's hashCode on a nullable value returns 0 for null, so a missing codec hashes like
        // the null scene below.
        result = 31 * result + streamVideoCodec.hashCode()
        // The Boolean contributes 1 or 0.
        result = 31 * result + (if (playTranscodedStream) 1 else 0)
        result = 31 * result + (scene?.hashCode() ?: 0)
        result = 31 * result + video_width
        result = 31 * result + video_height
        // Because every field is a var, this value changes whenever any field is reassigned.
        return result
    }

    /**
     * Lists every field by name in declaration order.
     */
    override fun toString(): String {
        return "StreamPullTraceBean(ip=$ip, netSpeed=$netSpeed, videoBitrate=$videoBitrate, audioBitrate=$audioBitrate, videoFps=$videoFps, videoGop=$videoGop, videoCacheSize=$videoCacheSize, codecCacheSize=$codecCacheSize, avRecvInterval=$avRecvInterval, avPlayInterval=$avPlayInterval, vDecCacheSize=$vDecCacheSize, audioPlaySpeed=$audioPlaySpeed, rtt=$rtt, packetLostRate=$packetLostRate, streamType=$streamType, streamFromSdk=$streamFromSdk, streamCount=$streamCount, streamVideoCodec=$streamVideoCodec, playTranscodedStream=$playTranscodedStream, scene=$scene, video_width=$video_width, video_height=$video_height)"
    }
}
