/*
 * Creates a new SVGA view on every call and starts the link mic volume animation on it before
 * returning.
 */
package com.sysavik.module_av.multilink.dialog

import android.content.Context
import com.opensource.svgaplayer.SVGAImageView
import com.sysavik.lib_showme.utils.SvgaUtil

// SVGA 音量条视图工厂
internal object LinkVolumeSvgFactory : (Context) -> SVGAImageView {
    override fun invoke(context: Context): SVGAImageView =
        SVGAImageView(context).apply {
            SvgaUtil.playSvga(this, "svga/live/link_mic_volum.svga", 0, null)
        }
}
