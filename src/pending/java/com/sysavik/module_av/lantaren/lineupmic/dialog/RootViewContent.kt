package com.sysavik.module_av.lantaren.lineupmic.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class RootViewContent(
    val dialog: LantaRenSelectMicSeatDialog
) : (Composer, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the parameter bits show no change and the composer allows skipping;
        // otherwise the whole group is skipped.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    334702211,
                    changed,
                    -1,
                    "com.sysavik.module_av.lantaren.lineupmic.dialog.LantaRenSelectMicSeatDialog.onCreateRootView.<anonymous>.<anonymous>.<anonymous> (LantaRenSelectMicSeatDialog.kt:88)"
                )
            }
            // The value 0b1000 is passed as the changed flags for the dialog argument.
            dialog.mainPage(composer, 0b1000)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping must still close the group so the composer's slot table stays balanced.
            composer.skipToGroupEnd()
        }
    }
}
