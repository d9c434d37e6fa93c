package com.sysavik.module_av.lantaren.gift

import com.sysavik.lib_showme.im.process.event.ISvgaBean

/**
 * Passes SVGA animation events to the plugin.
 */
internal class SvgaAnimationCallback(
    private val plugin: AudienceLantaRenGiftPlugin,
) : (ISvgaBean) -> Unit {
    override fun invoke(p1: ISvgaBean) {
        plugin.onSvgaAnimationMessage(p1)
    }
}
