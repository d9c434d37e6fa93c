/*
 * Maps the app's encoder choice to a Zego codec ID. H265 passes through, while H264 and any other
 * type fall back to DEFAULT.
 */
package com.learn.murphy.impl.zego.helper

import app.push.VideoEncodeType
import im.zego.zegoexpress.constants.ZegoVideoCodecID

internal fun VideoEncodeType.toZegoVideoCodecID(): ZegoVideoCodecID {
    return when (this) {
        VideoEncodeType.H264 -> ZegoVideoCodecID.DEFAULT
        VideoEncodeType.H265 -> ZegoVideoCodecID.H265
        else -> ZegoVideoCodecID.DEFAULT
    }
}
