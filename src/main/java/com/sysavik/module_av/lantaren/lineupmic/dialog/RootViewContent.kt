package com.sysavik.module_av.lantaren.lineupmic.dialog

import androidx.compose.runtime.Composable

/** ComposeView content of LantaRenSelectMicSeatDialog: its main page. */
internal class RootViewContent(
    val dialog: LantaRenSelectMicSeatDialog
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        dialog.mainPage()
    }
}
