/*
 * Starts playback with a second, H.264 URL built from the configured template, but only when
 * acceleration is off and the URL ends in .flv; the object exposes the same call without extension
 * syntax.
 */
package com.sysavik.module_av.mlvb.murphy

import com.learn.murphy.widget.VideoViewWrapper
import live.stream.LivePlayer
import log.Logger

fun LivePlayer.startPlayWithH264Template(url: String, accType: Boolean, videoView: VideoViewWrapper?) {
    Logger.d("RoomLiveCfgMgr", "[startPlayStream] url=${url}")
    val h265config = RoomLiveCfgMgr.instance.getH265Config()
    val h264Template = h265config?.h264Template
    if (accType || h264Template.isNullOrEmpty()) {
        startPlayStream(url, "", accType, videoView)
        return
    }
    if (url.endsWith(".flv", ignoreCase = true)) {
        // Drops the four-character extension, so a.flv with template t gives a_t.flv as the second
        // URL.
        val prefix = url.dropLast(4)
        startPlayStream(url, "${prefix}_$h264Template.flv", accType, videoView)
    } else {
        startPlaySteam(url, accType, videoView)
    }
}

object PlayUrlHelper {
    fun startPlayWithH264Template(player: LivePlayer, url: String, accType: Boolean, videoView: VideoViewWrapper?) =
        player.startPlayWithH264Template(url, accType, videoView)
}
