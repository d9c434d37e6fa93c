/*
 * Posts a GiftClick event that carries the given gift ID as a string, so listeners receive that
 * particular gift.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import rxbus.EventBus
import kotlinx.coroutines.CoroutineScope

internal class LocateGiftCoroutine(private val giftID: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.getInstance().post(GiftDialogInteraction("GiftClick").setData(GiftDialogInteraction.GiftClickInfo(giftID.toString(), "", true, "")))
    }
}
