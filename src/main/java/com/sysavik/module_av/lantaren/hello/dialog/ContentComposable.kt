/*
 * Composable lambda object that draws the dialog's content through its main-page drawing method.
 */
package com.sysavik.module_av.lantaren.hello.dialog

import androidx.compose.runtime.Composable

class ContentComposable(private val dialog: LantaRenAutoSayHiEditDialog) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        dialog.drawMainPage()
    }
}
