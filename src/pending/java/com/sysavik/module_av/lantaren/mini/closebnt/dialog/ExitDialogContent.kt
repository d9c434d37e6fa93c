package com.sysavik.module_av.lantaren.mini.closebnt.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class ExitDialogContent(
    private val dialog: LantaRenExitDialog
) : Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Compose skips this group only when the changed bits say the parameters are unchanged and
        // the composer allows skipping.
        if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -810423586,
                    changed,
                    -1,
                    "com.sysavik.module_av.lantaren.mini.closebnt.dialog.LantaRenExitDialog.onCreateRootView.<anonymous>.<anonymous>.<anonymous> (LantaRenExitDialog.kt:83)"
                )
            }
            // The content passes no changed flags, so mainPage decides itself whether to
            // recompose.
            dialog.mainPage(
                composer,
                0x00000000
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
