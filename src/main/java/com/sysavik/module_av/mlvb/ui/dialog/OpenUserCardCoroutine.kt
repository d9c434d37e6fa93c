/*
 * Posts a UserCardClick dialog event whose data is the user ID passed in, ignoring the coroutine
 * scope it is given.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import rxbus.EventBus
import kotlinx.coroutines.CoroutineScope

internal class OpenUserCardCoroutine(private val userId: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.getInstance().post(CommonDialogInteraction("UserCardClick").setData(userId))
    }
}
