/*
 * Hides the dialog's close button, then stops and hides its loading view, when run as a suspend
 * block.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class CloseBtnCoroutine(private val dialog: LiveRoomCommonDialogWebView) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val closeButton = dialog.closeButton
        // Each view may be null and is then skipped.
        closeButton?.visibility = View.GONE
        val loadingView = dialog.loadingView
        loadingView?.stopLoading()
        loadingView?.visibility = View.GONE
    }
}
