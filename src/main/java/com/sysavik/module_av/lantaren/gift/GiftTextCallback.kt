package com.sysavik.module_av.lantaren.gift

/**
 * Forwards raw gift text to the plugin.
 */
internal class GiftTextCallback(
    private val plugin: AudienceLantaRenGiftPlugin,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        plugin.showGiftText(p1)
    }
}
