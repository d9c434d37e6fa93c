/*
 * Supplies the dialog fragment's composable body as a function object. It renders the fragment's
 * main page through invokeMainPage, and skips that work when Compose allows.
 */
package com.sysavik.lib_showme.rechange_draw.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal class DialogContent(private val fragment: GetNewDrawTimeDialogFragment) : (Composer, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // Renders unless (changed and 11) equals 2 and the composer is skipping. For example,
        // changed = 2 gives 2 and 11 = 2, so it may skip; changed = 0 gives 0, so it always
        // renders.
        if ((changed and 11 != 2) || !composer.skipping) {
            // The same trace check guards both the start and the end calls, so the page rendering
            // is wrapped in one trace event.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-417233833, changed, -1, "com.sysavik.lib_showme.rechange_draw.dialog.GetNewDrawTimeDialogFragment.onCreateRootView.<anonymous>.<anonymous>.<anonymous> (GetNewDrawTimeDialogFragment.kt:76)")
            }
            GetNewDrawTimeDialogFragment.invokeMainPage(this.fragment, composer, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
