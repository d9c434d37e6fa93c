/*
 * Ignores every stop and tick event, for callers that must pass a QuartzCountdown.Listener.
 */
package com.sysavik.module_av.mirora.dialog

import com.sysavik.lib_common.util.QuartzCountdown

class EmptyCountdownListener internal constructor() : QuartzCountdown.Listener {
    override fun onStopped(quartzCountdown: QuartzCountdown?) {
    }

    override fun onTic(quartzCountdown: QuartzCountdown?, remainMs: Long) {
    }
}
