/*
 * Reattaches the main push stream after an SDK switch. It acts only on a config tagged
 * tagmPushStreamMgr, and either restores that config in place with the new push URL and encoder or
 * restarts pushing from scratch. AEC is enabled on both paths.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import app.push.PushConfig
import app.push.VideoEncodeType
import kotlin.Function3
import live.stream.LivePusher

internal class PushStreamRestoreCallback(
    private val pushUrl: String?,
    private val videoEncode: VideoEncodeType?,
) : Function3<LivePusher, Boolean, PushConfig?, Unit> {
    override fun invoke(push: LivePusher, restore: Boolean, oldContext: PushConfig?) {
        if (oldContext == null || oldContext.customTag != "tagmPushStreamMgr") return
        if (restore) {
            oldContext.pushUrl = pushUrl ?: ""
            oldContext.enableAEC = true
            if (videoEncode != null)
                oldContext.encodeType = videoEncode
            push.restoreContext(oldContext)
        } else {
            if (videoEncode != null) {
                push.setVideoEncode(videoEncode)
            }
            push.startPushStream(pushUrl ?: "")
            push.enableAEC(true)
        }
    }
}
