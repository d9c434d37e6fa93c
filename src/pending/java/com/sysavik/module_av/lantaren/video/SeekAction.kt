package com.sysavik.module_av.lantaren.video

import com.sysavik.lib_common.ibus.BusRegistry
import layout.VideoLayoutParams
import video.VideoLayoutBus

/**
 * Ignores max; progress becomes the Y offset in both orientations, with both widths fixed at
 * 10000.
 */
internal object SeekAction : (Int, Int) -> Boolean {
    override fun invoke(max: Int, progress: Int): Boolean {
        val params = VideoLayoutParams.defaultParams().copy(
            portraitY = progress,
            landscapeY = progress,
            portraitWidth = 10000,
            landscapeWidth = 10000
        )
        BusRegistry.create(VideoLayoutBus::class.java).updateVideoLayout(params)
        // Always reports the seek as handled.
        return true
    }
}
