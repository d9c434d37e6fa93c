/*
 * Passes each animate event straight to the plugin's sendSvgaGift, doing nothing else.
 */
package com.sysavik.module_av.lantaren.gift

import app.im.comment.AnimateEvent

internal class SvgaAnimationCallback(
    private val plugin: AudienceLantaRenGiftPlugin,
) : (AnimateEvent) -> Unit {
    override fun invoke(svgaBean: AnimateEvent) {
        plugin.sendSvgaGift(svgaBean)
    }
}
