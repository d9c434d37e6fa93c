/*
 * Translates app push settings into Zego SDK values. A quality preset becomes a new
 * ZegoVideoConfig, and app traffic-control bit flags become Zego adaptive-control flags.
 */
package com.learn.murphy.impl.zego.helper

import app.push.PushStreamConfig
import app.push.TrafficControlFlags
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty
import im.zego.zegoexpress.entity.ZegoVideoConfig

internal fun PushStreamConfig.toVideoConfig(): ZegoVideoConfig {
    val videoConfig = ZegoVideoConfig()
    videoConfig.bitrate = videoQuality.bitrate
    videoConfig.fps = videoFPS
    videoConfig.captureWidth = videoQuality.captureWidth
    videoConfig.captureHeight = videoQuality.captureHeight
    videoConfig.encodeWidth = videoQuality.width
    videoConfig.encodeHeight = videoQuality.height

    return videoConfig
}

/**
 * Each app flag set on the receiver adds its Zego counterpart. An input with only the FPS bit
 * gives ADAPTIVE_FPS alone, and one with neither bit gives 0.
 */
internal fun Int.toZegoWeakNetStrategy(): Int {
    var value: Int = 0
    if (this and TrafficControlFlags.FPS.v != 0) {
        value = value or ZegoTrafficControlProperty.ADAPTIVE_FPS.value()
    }
    if (this and TrafficControlFlags.RESOLUTION.v != 0) {
        value = value or ZegoTrafficControlProperty.ADAPTIVE_RESOLUTION.value()
    }
    return value
}
