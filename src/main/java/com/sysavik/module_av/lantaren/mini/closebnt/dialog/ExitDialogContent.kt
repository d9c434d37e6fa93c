package com.sysavik.module_av.lantaren.mini.closebnt.dialog

import androidx.compose.runtime.Composable

internal class ExitDialogContent(
    private val dialog: LantaRenExitDialog
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The compose compiler adds the skip check and trace events around this body itself.
        dialog.mainPage()
    }
}
