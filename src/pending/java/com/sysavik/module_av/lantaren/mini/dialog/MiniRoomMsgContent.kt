package com.sysavik.module_av.lantaren.mini.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class MiniRoomMsgContent(
    private val box: MiniRoomMsgBox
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
                    -1216227820,
                    changed,
                    -1,
                    "com.sysavik.module_av.lantaren.mini.dialog.MiniRoomMsgBox.onCreateRootView.<anonymous>.<anonymous>.<anonymous> (MiniRoomMsgBox.kt:94)"
                )
            }
            // The content passes no changed flags, so mainPage decides itself whether to
            // recompose.
            box.mainPage(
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
