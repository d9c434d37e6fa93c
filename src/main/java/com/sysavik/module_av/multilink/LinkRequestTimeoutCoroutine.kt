/*
 * Waits 15 seconds, then reports a timeout and stops the given session.
 */
package com.sysavik.module_av.multilink

import com.sysavik.showme.av.R
import kotlinx.coroutines.delay
import ui.toast.ToastUtils2

internal suspend fun AudienceMultiLinkPlugin.linkRequestTimeoutCoroutine(newSessionId: String) {
    // Cancelling the job during this delay skips the timeout entirely.
    delay(15000L)
    ToastUtils2.showResource(R.string.av_room_link_mic_time_out)
    logLinkEvent("[ask sytato resp] time out")
    stopSytaTo(newSessionId)
}
