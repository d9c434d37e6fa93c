/*
 * Mirrors SendGiftCallback exactly, passing each set of gift send parameters straight to
 * plugin.sendGift.
 */
package com.sysavik.module_av.lantaren.gift

import com.sysavik.lib_showme.interaction.GiftDialogInteraction

internal class SendGiftCallbackCopy(
    private val plugin: AudienceLantaRenGiftPlugin,
) : (GiftDialogInteraction.GiftSendParams) -> Unit {
    override fun invoke(giftInfo: GiftDialogInteraction.GiftSendParams) {
        plugin.sendGift(giftInfo)
    }
}
