/*
 * Builds an SVGAImageView for the given context and starts the link-mic volume animation on it.
 */
package com.sysavik.module_av.multilink.dialog

import android.content.Context
import com.opensource.svgaplayer.SVGAImageView
import com.sysavik.lib_showme.utils.SvgaUtil

/**
 * 使用 invoke 工厂方法封装 SVGA 播放器初始化
 */
object SvgaPlayerFactory : (android.content.Context) -> SVGAImageView {

    override fun invoke(context: android.content.Context): SVGAImageView {
        return SVGAImageView(context).apply {
            // Playback is requested inside apply, before the view is returned or attached to any
            // layout.
            SvgaUtil.playSvga(this, "svga/live/link_mic_volum.svga", 0, null)
        }
    }
}
