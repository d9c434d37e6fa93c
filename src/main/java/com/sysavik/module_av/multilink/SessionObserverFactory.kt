/*
 * Builds a SessionDataObserver for a given session id. The observer pairs that id with the link
 * type and link info fixed at construction, so one factory can serve many session ids.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_common.bean.type.SytaToType
import app.sytato.SytaToInfo
import live.stream.LivePlayer

/**
 * Creates a player data observer for a given session id.
 */
internal class SessionObserverFactory(
    private val plugin: AudienceMultiLinkPlugin,
    private val linkType: SytaToType,
    private val linkInfo: SytaToInfo,
) : (String) -> ((LivePlayer) -> Unit) {

    override fun invoke(sessionId: String): ((LivePlayer) -> Unit) {
        return SessionDataObserver(plugin, linkType, sessionId, linkInfo)
    }

}
