package com.sysavik.module_av.lantaren.gift

import com.sysavik.lib_showme.im.process.event.ISvgaBean

/**
 * Same forwarding as SvgaAnimationCallback.
 */
internal class SvgaAnimationCallbackCopy(
    private val plugin: AudienceLantaRenGiftPlugin,
) : (ISvgaBean) -> Unit {
    override fun invoke(p1: ISvgaBean) {
        plugin.onSvgaAnimationMessage(p1)
    }
}
