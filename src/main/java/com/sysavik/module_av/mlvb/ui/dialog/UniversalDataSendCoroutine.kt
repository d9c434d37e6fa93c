/*
 * Asks the shared FlutterEventSender to send the sign status when run; the coroutine scope
 * argument is unused.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import com.sysavik.lib_showme.flutterrouter.channel.FlutterEventSender
import kotlinx.coroutines.CoroutineScope

internal class UniversalDataSendCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FlutterEventSender.getInstance().sendSignStatus()
    }
}
