/*
 * Attaches LiveData observers for one linked session to a player, using the plugin as lifecycle
 * owner. For Misc links, volume changes toggle a speaking animation on the float window. Unless
 * app config skips play quality, quality stats are formatted and posted through the plugin's
 * throttler. Each observer kind is cleared before it is re-added, so repeated calls do not stack
 * callbacks.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_common.bean.type.SytaToType
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.module_av.multilink.view.SytaToWindowView
import live.stream.LivePlayer
import app.push.StreamStats
import streaminfo.PlayStreamHelper

internal class SytaToObserver(
    private val plugin: StreamerMultiLinkPlugin,
    private val linkType: SytaToType,
    private val sessionId2: String,
) : (LivePlayer) -> Unit {
    override fun invoke(player: LivePlayer) {
        with(plugin) {
            // This removal runs for every link type, so a non-Misc link ends up with no volume
            // observer.
            player.liveDataVolumn.removeObservers(plugin)
        }
        if (linkType == SytaToType.Misc) {
            player.liveDataVolumn.observe(plugin) { onVolumeChanged(plugin, sessionId2, it) }
        }
        // When quality is skipped, the method ends here without adding a quality observer.
        if (AppConfig.getInstance().skipsPlayQuality()) return
        with(plugin) {
            player.liveDataPlayQuality.removeObservers(plugin)
        }
        player.liveDataPlayQuality.observe(plugin) { onPlayQualityChanged(plugin, sessionId2, it) }
    }

    companion object {

        // 音量大于 5 时显示说话动画
        private fun onVolumeChanged(
            plugin: StreamerMultiLinkPlugin,
            sessionId2: String,
            volumn: Int,
        ) {
            val view: SytaToWindowView? = plugin.floatWindow
            // A volume of 5 hides the animation and 6 shows it. Nothing happens while the plugin
            // has no float window.
            view?.toggleSeatAnimation(sessionId2, volumn > 5)
        }

        private fun onPlayQualityChanged(
            plugin: StreamerMultiLinkPlugin,
            sessionId2: String,
            stats: StreamStats,
        ) {
            // Formats the stats with null as the second argument and posts the text under
            // sessionId2.
            plugin.throttler.post(sessionId2, PlayStreamHelper.formatStreamStats(stats, null))
        }
    }
}
