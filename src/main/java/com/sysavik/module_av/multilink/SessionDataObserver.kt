/*
 * Attaches observers to a remote link player's LiveData, with the plugin as lifecycle owner.
 * Volume drives the seat animation for Misc links. Outside release builds, formatted play-quality
 * stats go through the throttler.
 */
package com.sysavik.module_av.multilink

import androidx.lifecycle.Observer
import streaminfo.PlayStreamHelper
import com.sysavik.lib_common.bean.type.SytaToType
import com.sysavik.lib_common.util.AppConfig
import app.sytato.SytaToInfo
import live.stream.LivePlayer

/**
 * Binds the player's volume and play-quality data to the link-mic window.
 */
internal class SessionDataObserver(
    private val plugin: AudienceMultiLinkPlugin,
    private val linkType: SytaToType,
    private val sessionId: String,
    private val linkInfo: SytaToInfo,
) : (LivePlayer) -> Unit {

    override fun invoke(it: LivePlayer) {
        // Observers are cleared first so that repeated binds don't stack.
        it.liveDataVolumn.removeObservers(plugin)
        if (linkType == SytaToType.Misc) {
            it.liveDataVolumn.observe(plugin, Observer {
                plugin.linkWindow?.toggleSeatAnimation(sessionId, it > 5)
            })
        }

        // 正式环境不显示
        if (AppConfig.environment().isRelease()) {
            return
        }

        it.liveDataPlayQuality.removeObservers(plugin)
        it.liveDataPlayQuality.observe(plugin, Observer {
            // The observed sessionId keys the throttler, while linkInfo.sessionId goes into the
            // formatted text.
            plugin.throttler.post(sessionId, PlayStreamHelper.formatStreamStats(it, linkInfo.sessionId))
        })
    }

}
