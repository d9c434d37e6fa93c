/*
 * Hands each gift text message unchanged to the plugin's showGiftText.
 */
package com.sysavik.module_av.lantaren.gift

internal class GiftTextCallback(
    private val plugin: AudienceLantaRenGiftPlugin,
) : (String) -> Unit {
    override fun invoke(msg: String) {
        plugin.showGiftText(msg)
    }
}
