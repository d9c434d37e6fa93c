/*
 * Same as GiftTextCallback: each gift text goes to plugin.showGiftText unchanged.
 */
package com.sysavik.module_av.lantaren.gift

internal class GiftTextCallbackCopy(
    private val plugin: AudienceLantaRenGiftPlugin,
) : (String) -> Unit {
    override fun invoke(msg: String) {
        plugin.showGiftText(msg)
    }
}
