/*
 * Posts a GiftClick event with no data, unlike LocateGiftCoroutine, which attaches a gift ID.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import rxbus.EventBus
import kotlinx.coroutines.CoroutineScope

internal class OpenGiftPanelCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.getInstance().post(GiftDialogInteraction("GiftClick"))
    }
}
