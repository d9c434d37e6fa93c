/*
 * Copies Tencent V2TXLive player and pusher statistics into the app's StreamStats and
 * StreamQualityData, and maps VideoRotation to the SDK rotation. Each fill function returns
 * without touching its target when the statistics are null, so earlier values stay in place.
 * Otherwise it calls reset first and then writes its fields. The two quality fillers also derive
 * the stream type and the source SDK from the URL through StreamUrlResolver.
 */
package com.learn.murphy.impl.tx.helper

import app.push.SdkType
import app.push.StreamQualityData
import app.push.StreamStats
import app.push.VideoCodec
import app.push.VideoRotation
import com.learn.murphy.impl.StreamUrlResolver
import com.tencent.live2.V2TXLiveDef.V2TXLivePlayerStatistics
import com.tencent.live2.V2TXLiveDef.V2TXLivePusherStatistics
import com.tencent.live2.V2TXLiveDef.V2TXLiveRotation

/**
 * 填充拉流音视频信息
 */
internal fun StreamStats.fillPlayerStatistics(statis: V2TXLivePlayerStatistics?, videoCodec: VideoCodec?, tranCodeStream: Boolean) {
    if (statis == null) {
        return
    }
    // Reset runs first, so any field not written below holds what reset leaves rather than a value
    // from an earlier sample.
    reset()
    width = statis.width
    height = statis.height
    audioBitrate = statis.audioBitrate
    videoBitrate = statis.videoBitrate
    // The total is the sum of the two bitrates, so audio 64 and video 1200 give 1264, in the SDK's
    // units.
    totalBitrate = statis.audioBitrate + statis.videoBitrate
    // The SDK reports one fps figure.
    frameRate = statis.fps
    this.videoCodec = videoCodec
    transcodeStream = tranCodeStream
}

/**
 * fill TencentPlayStream net
 */
internal fun StreamQualityData.fillPlayStreamStatistics(statis: V2TXLivePlayerStatistics?, pullPushUrl: String?, videoCodec: VideoCodec?, playTranscodedStream: Boolean) {
    if (statis == null) {
        return
    }
    reset()
    // sdkType is always TencentLiteAvSdkV2, while streamFromSdk below comes from the URL and may
    // say Zego.
    sdkType = SdkType.TencentLiteAvSdkV2

    audioBitrate = statis.audioBitrate
    videoBitrate = statis.videoBitrate
    // netSpeed is the same sum of the audio and video bitrates, not a separate network figure.
    netSpeed = audioBitrate + videoBitrate
    videoFps = statis.fps
    streamVideoCodec = videoCodec
    this.playTranscodedStream = playTranscodedStream
    videoWidth = statis.width
    videoHeight = statis.height

    val resolved = StreamUrlResolver.resolve(pullPushUrl)
    streamType = resolved.first
    streamFromSdk = resolved.second
}

/**
 * fill PushStreamData net
 */
internal fun StreamQualityData.fillPushStreamStatistics(statis: V2TXLivePusherStatistics?, pullPushUrl: String?, videoCodec: VideoCodec?) {
    if (statis == null) {
        return
    }
    reset()
    sdkType = SdkType.TencentLiteAvSdkV2

    audioBitrate = statis.audioBitrate
    videoBitrate = statis.videoBitrate
    netSpeed = audioBitrate + videoBitrate
    videoFps = statis.fps
    streamVideoCodec = videoCodec
    videoWidth = statis.width
    videoHeight = statis.height

    val resolved = StreamUrlResolver.resolve(pullPushUrl)
    streamType = resolved.first
    streamFromSdk = resolved.second
}

/**
 * Maps the video rotation to the SDK rotation
 */
internal fun VideoRotation.toSdkRotation(): V2TXLiveRotation {
    // The when must cover every VideoRotation value, because it is used as an expression.
    return when (this) {
        VideoRotation.VideoRotate_0 -> V2TXLiveRotation.V2TXLiveRotation0
        VideoRotation.VideoRotate_90 -> V2TXLiveRotation.V2TXLiveRotation90
        VideoRotation.VideoRotate_180 -> V2TXLiveRotation.V2TXLiveRotation180
        VideoRotation.VideoRotate_270 -> V2TXLiveRotation.V2TXLiveRotation270
    }
}
