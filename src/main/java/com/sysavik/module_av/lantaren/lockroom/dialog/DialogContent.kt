/*
 * Compose content for the password dialog, which centers the dialog's own page inside a Box.
 */
package com.sysavik.module_av.lantaren.lockroom.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal class DialogContent(private val dialog: LantaRenCreatePasswordDialog) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {

        Box(
            contentAlignment = Alignment.Center
        ) {
            // Renders the dialog's page as the Box's only child, centered.
            dialog.DialogPage()
        }
    }
}
