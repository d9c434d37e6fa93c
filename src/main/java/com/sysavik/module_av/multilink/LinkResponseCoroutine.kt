/*
 * Wraps a link-mic response notification as a suspend block for a coroutine scope. When run, the
 * block hands the event to the plugin's handleLinkResponse.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToResponseNotificationEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Handles a link-mic response notification.
 */
internal class LinkResponseCoroutine(
    private val plugin: AudienceMultiLinkPlugin,
    private val event: SytaToResponseNotificationEvent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        plugin.handleLinkResponse(event)
    }
}
