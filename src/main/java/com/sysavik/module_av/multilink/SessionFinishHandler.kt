package com.sysavik.module_av.multilink

import com.sysavik.showme.av.R
import ui.toast.ToastUtils2

/**
 * Stops a finished link session, notifying the user if it was their own.
 */
internal class SessionFinishHandler(
    private val plugin: AudienceMultiLinkPlugin
) : (String) -> Unit {

    override fun invoke(sessionId: String) {
        // The toast shows only when the finished session is the user's own active link. The
        // session is stopped in every case.
        if (plugin.isLinking && plugin.mySessionId == sessionId) {
            ToastUtils2.showResource(R.string.av_room_link_mic_finish)
        }
        plugin.stopSytaTo(sessionId)
    }
}
