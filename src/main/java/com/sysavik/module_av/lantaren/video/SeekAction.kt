/*
 * Seek handler that ignores max. It publishes the default video layout with top set to progress
 * and with w and pkWidth both set to 10000, and it always returns true.
 */
package com.sysavik.module_av.lantaren.video

import com.sysavik.lib_common.ibus.BusRegistry
import videomode.VideoLayoutParams
import videobus.VideoLayoutBus

internal object SeekAction : (Int, Int) -> Boolean {
    override fun invoke(max: Int, progress: Int): Boolean {
        val params = VideoLayoutParams.getDefault().copy(
            top = progress,
            w = 10000,
            pkWidth = 10000
        )
        BusRegistry.create(VideoLayoutBus::class.java).onVideoLayoutChanged(params)
        return true
    }
}
