/*
 * Countdown listener that ignores ticks and, once the countdown stops, asks the union battle view
 * to drop finished pages.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import com.sysavik.lib_common.util.QuartzCountdown

class StopCountdownListener(
    private val view: FloatViewGameUnionBattleView
) : QuartzCountdown.Listener {

    override fun onTic(quartzCountdown: QuartzCountdown, remainMs: Long) {
    }

    override fun onStopped(quartzCountdown: QuartzCountdown) {
        view.cleanFinishedPages()
    }
}
