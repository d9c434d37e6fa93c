package com.sysavik.module_av.lantaren.share.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 分享面板
 */
internal class ShareDialogContent(
        private val dialog: LantaRenShareDialog
) : @Composable () -> Unit {

    /**
     * Renders the dialog's main page centered; the compose compiler adds the skip check itself.
     */
    @Composable
    override operator fun invoke() {
        Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
        ) {
            // Called inside the Box so the page content is centered in it.
            dialog.mainPage()
        }
    }
}
