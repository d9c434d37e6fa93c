/*
 * Adapts a LantaRenInfoUpdateDialog into a no-argument composable function object; invoking it
 * renders the dialog's mainPage.
 */
package com.sysavik.module_av.lantaren.roominfo.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget

internal class DialogRootContent(private val dialog: LantaRenInfoUpdateDialog) : @Composable () -> Unit {
    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    override fun invoke() {
        dialog.mainPage()
    }
}
