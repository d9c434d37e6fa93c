package com.sysavik.module_av.lantaren.share.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 分享面板
 */
internal class ShareDialogContent(
        private val dialog: LantaRenShareDialog
) : Function2<Composer, Int, Unit> {

    /**
     * Invoked by the composer with its change flags in i; it renders the dialog's main page
     * centered.
     */
    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    override operator fun invoke(composer: Composer, i: Int) {
        // Skip only when nothing changed and the composer allows skipping
        if ((i and 11) != 2 || !composer.skipping) {
            Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
            ) {
                // Called inside the Box so the page content is centered in it.
                dialog.mainPage()
            }
        } else {
            // Reuses the previously emitted Box instead of calling mainPage again.
            composer.skipToGroupEnd()
        }
    }
}
