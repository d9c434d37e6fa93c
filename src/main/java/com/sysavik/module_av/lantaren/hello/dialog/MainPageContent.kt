/*
 * Exposes the dialog's MainPage as a composable function value usable as content.
 */
package com.sysavik.module_av.lantaren.hello.dialog

import androidx.compose.runtime.Composable

internal class MainPageContent(
    private val dialog: LantaRenAudioRecordDialog,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        dialog.MainPage()
    }
}
