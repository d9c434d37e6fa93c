/*
 * Configures a pusher for PK when its config carries the "tagmPushStreamMgr" tag. On restore, it
 * writes echo cancellation, the URL, an optional encoder and the PK bitrate bounds into the saved
 * config and restores from it. Otherwise it applies the quality, frame rate, bitrate and encoder
 * directly to the pusher and then starts pushing.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.module_av.mlvb.murphy.RoomLiveCfgMgr
import live.stream.LivePusher
import app.push.PushConfig
import app.push.VideoEncodeType

class PushStreamConfigLambda(
    private val pushUrl: String?,
    private val videoEncode: VideoEncodeType?
) : (LivePusher, Boolean, PushConfig?) -> Unit {

    override fun invoke(push: LivePusher, isRestore: Boolean, pushConfig: PushConfig?) {
        if (pushConfig != null && pushConfig.customTag == "tagmPushStreamMgr") {
            if (isRestore) {
                pushConfig.enableAEC = true
                // A null URL is stored here as an empty string, whereas the fresh path skips
                // pushing altogether.
                pushConfig.pushUrl = pushUrl ?: ""
                if (videoEncode != null) {
                    pushConfig.encodeType = videoEncode
                }
                // Both bounds are copied as they are, nulls included, unlike the fresh path below.
                pushConfig.minBitrate = RoomLiveCfgMgr.pkPushStreamConfig.minBitrate
                pushConfig.maxBitrate = RoomLiveCfgMgr.pkPushStreamConfig.maxBitrate
                push.restoreContext(pushConfig)
            } else {
                push.enableAEC(true)
                val instance = RoomLiveCfgMgr
                val pkPushConfig = instance.pkPushConfig
                push.setVideoQuality(pkPushConfig.videoQuality)
                push.setFps(pkPushConfig.videoFPS)
                // 码率仅在上下限都已配置时设置
                instance.pkPushStreamConfig.minBitrate?.let { minBitrate ->
                    instance.pkPushStreamConfig.maxBitrate?.let { maxBitrate ->
                        push.setVideoBitrate(minBitrate.toInt(), maxBitrate.toInt())
                    }
                }
                if (videoEncode != null) {
                    push.setVideoEncode(videoEncode)
                }
                // With a null or empty URL no push starts, although every setting above has
                // already been applied.
                if (pushUrl != null && !pushUrl.isEmpty()) {
                    push.startPushStream(pushUrl)
                }
            }
        }
    }
}
