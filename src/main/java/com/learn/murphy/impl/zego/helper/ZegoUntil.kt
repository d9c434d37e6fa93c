/*
 * Fills the app's StreamQualityData from Zego publish or play quality reports and converts Zego
 * codec IDs to app codecs. Each collectData calls reset before writing, so fields it does not set
 * keep their reset values. The play variant also chooses stream type and source SDK, either from
 * the accType flag or from the URL.
 */
package com.learn.murphy.impl.zego.helper

import app.push.SdkType
import app.push.StreamQualityData
import app.push.StreamType
import app.push.VideoCodec
import com.learn.murphy.impl.StreamUrlResolver
import im.zego.zegoexpress.constants.ZegoVideoCodecID
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality
import utils.Pair2

internal fun StreamQualityData.collectData(
    quality: ZegoPublishStreamQuality,
    pullPushUrl: String?,
    videoWidth: Int,
    videoHeight: Int,
) {
    reset()
    sdkType = SdkType.Zego
    videoBitrate = quality.videoKBPS.toInt()
    audioBitrate = quality.audioKBPS.toInt()
    // netSpeed is the sum of the two rates in kbps, so 1200 video plus 64 audio gives 1264. toInt
    // drops fractional rates first.
    netSpeed = videoBitrate + audioBitrate
    videoFps = quality.videoSendFPS.toInt()
    rtt = quality.rtt
    packetLostRate = quality.packetLostRate
    streamType = StreamType.RTC
    streamFromSdk = SdkType.Zego
    streamVideoCodec = quality.videoCodecID?.toVideoCodec()
    this.videoWidth = videoWidth
    this.videoHeight = videoHeight
}


internal fun StreamQualityData.collectData(
    quality: ZegoPlayStreamQuality,
    accType: Boolean,
    pullPushUrl: String?,
    playTranscodedStream: Boolean,
    videoWidth: Int,
    videoHeight: Int,
) {
    reset()
    sdkType = SdkType.Zego
    videoBitrate = quality.videoKBPS.toInt()
    audioBitrate = quality.audioKBPS.toInt()
    netSpeed = videoBitrate + audioBitrate
    videoFps = quality.videoRecvFPS.toInt()
    rtt = quality.rtt
    packetLostRate = quality.packetLostRate
    streamVideoCodec = quality.videoCodecID?.toVideoCodec()
    this.playTranscodedStream = playTranscodedStream
    this.videoWidth = videoWidth
    this.videoHeight = videoHeight

    // When accType is true the stream counts as RTC from Zego; otherwise the URL decides.
    if (accType) {
        streamType = StreamType.RTC
        streamFromSdk = SdkType.Zego
    } else {
        // Stream type and source SDK are derived from the pull/push URL
        val type: Pair2<StreamType, SdkType> =
            StreamUrlResolver.resolve(pullPushUrl)
        streamType = type.first
        streamFromSdk = type.second
    }

}

/**
 * Codec IDs other than the four listed report as H264.
 */
internal fun ZegoVideoCodecID.toVideoCodec(): VideoCodec {
    return when (this) {
        ZegoVideoCodecID.DEFAULT -> VideoCodec.H264
        ZegoVideoCodecID.H265 -> VideoCodec.H265
        ZegoVideoCodecID.SVC -> VideoCodec.SVC
        ZegoVideoCodecID.VP8 -> VideoCodec.VP8
        else -> VideoCodec.H264
    }
}
