package com.sysavik.module_av.lantaren.gift

/**
 * Same forwarding as GiftTextCallback.
 */
internal class GiftTextCallbackCopy(
    private val plugin: AudienceLantaRenGiftPlugin,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        plugin.showGiftText(p1)
    }
}
