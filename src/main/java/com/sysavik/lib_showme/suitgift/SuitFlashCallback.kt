/*
 * SVGA callback that, when flash is set, redraws the bar's list after playback ends and then plays
 * the flash animation on the active-suit view.
 */
package com.sysavik.lib_showme.suitgift

import com.opensource.svgaplayer.SVGACallback
import com.sysavik.lib_showme.utils.SvgaUtil
import log.Logger

/**
 * @param flash 是否_需要_播放_点亮动画
 */
class SuitFlashCallback internal constructor(
    private val flash: Boolean,
    private val view: SuitGiftBarView
) : SVGACallback {


    override fun onRepeat() {

    }

    override fun onFinished() {
        // Every finish is logged, whether or not flash is set.
        Logger.d("JRUI__", "onFinished:${flash}")
        if (flash) {
            view.adapter?.notifyDataSetChanged()
            SvgaUtil.playSvga(view.binding?.activeSvga, "svga/suitgift/suitgift_flash.svga", 1, null)
        }
    }

    override fun onStep(frame: Int, percentage: Double) {

    }

}
