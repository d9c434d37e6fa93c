/*
 * Forwards the gift dialog's send parameters to the plugin's sendGift without inspecting or
 * changing them.
 */
package com.sysavik.module_av.lantaren.gift

import com.sysavik.lib_showme.interaction.GiftDialogInteraction

internal class SendGiftCallback(
    private val plugin: AudienceLantaRenGiftPlugin,
) : (GiftDialogInteraction.GiftSendParams) -> Unit {
    override fun invoke(giftInfo: GiftDialogInteraction.GiftSendParams) {
        plugin.sendGift(giftInfo)
    }
}
