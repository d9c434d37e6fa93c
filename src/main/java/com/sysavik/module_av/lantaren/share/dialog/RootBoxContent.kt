/*
 * Composable lambda that renders the dialog's main page inside a Box that centers it.
 */
package com.sysavik.module_av.lantaren.share.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 根 Box 的内容 Lambda。
 */
internal class RootBoxContent(private val dialog: LantaRenShareFriendDialog) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // The modifier is empty, so the Box wraps the main page rather than filling its parent.
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            dialog.mainPage()
        }
    }
}
