/*
 * Attaches observers to a link pusher's LiveData, with the plugin as lifecycle owner. Volume
 * drives the link window's seat animation for Misc links. Outside release builds, push-quality
 * text is posted through the throttler, keyed by session id.
 */
package com.sysavik.module_av.multilink

import androidx.lifecycle.Observer
import com.sysavik.lib_common.bean.type.SytaToType
import com.sysavik.lib_common.util.AppConfig
import live.stream.LivePusher

/**
 * Binds the pusher's volume and push-quality data to the link-mic window.
 */
internal class LinkDataObserver(
    private val plugin: AudienceMultiLinkPlugin,
    private val linkType: SytaToType,
    private val sessionId: String,
) : (LivePusher) -> Unit {

    override fun invoke(it: LivePusher) {
        // Observers are cleared first so that repeated binds of the same pusher don't stack.
        // Volume observers are cleared for every link type but re-added only for Misc.
        it.liveDataVolumn.removeObservers(plugin)
        if (linkType == SytaToType.Misc) {
            it.liveDataVolumn.observe(plugin, Observer {
                // A volume of 6 turns the animation on; 5 or less turns it off.
                plugin.linkWindow?.toggleSeatAnimation(sessionId, it > 5)
            })
        }
        if (AppConfig.environment().isRelease()) {
            return
        }
        it.liveDataPushQuality.removeObservers(plugin)
        it.liveDataPushQuality.observe(plugin, Observer {
            // The bitrate is divided by 8, so 800 shows as Push:100KB/s. A missing codec shows the
            // fallback text.
            val sb = StringBuilder()
                .append("Push:").append(it.videoBitrate / 8).append("KB/s ")
                .append(it.videoFps).append("fps \n")
                .append("(").append(it.audioBitrate).append("x").append(it.netSpeed).append(")")
                .append("\n").append(it.videoCodec?.name ?: "unknow codec")
            plugin.throttler.post(sessionId, sb.toString())
        })
    }

}
