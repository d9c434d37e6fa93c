/*
 * Posts a ShowChatInput image interaction on the event bus when run; it takes no arguments and
 * ignores the scope.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import com.sysavik.module_av.mlvb.ui.interaction.ImageInteraction
import rxbus.EventBus
import kotlinx.coroutines.CoroutineScope

internal class OpenLiveChatDialogCoroutine() : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.getInstance().post(ImageInteraction("ShowChatInput"))
    }
}
