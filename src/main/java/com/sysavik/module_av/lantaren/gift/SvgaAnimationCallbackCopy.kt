/*
 * Behaves exactly like SvgaAnimationCallback, forwarding every animate event to
 * plugin.sendSvgaGift unchanged.
 */
package com.sysavik.module_av.lantaren.gift

import app.im.comment.AnimateEvent

internal class SvgaAnimationCallbackCopy(
    private val plugin: AudienceLantaRenGiftPlugin,
) : (AnimateEvent) -> Unit {
    override fun invoke(svgaBean: AnimateEvent) {
        plugin.sendSvgaGift(svgaBean)
    }
}
