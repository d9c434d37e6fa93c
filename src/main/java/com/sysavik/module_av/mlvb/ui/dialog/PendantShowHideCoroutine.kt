/*
 * Shows the web dialog in immersive mode when isShow is true and otherwise resets it, ignoring the
 * coroutine scope.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import kotlinx.coroutines.CoroutineScope

internal class PendantShowHideCoroutine(private val isShow: Boolean, private val dialog: LiveRoomCommonDialogWebView) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isShow) {
            dialog.showImmersive()
        } else {
            dialog.reset()
        }
    }

}
