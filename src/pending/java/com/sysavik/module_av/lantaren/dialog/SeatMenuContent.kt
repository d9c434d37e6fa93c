package com.sysavik.module_av.lantaren.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * 麦位菜单 Compose 根内容。
 */
internal class SeatMenuContent(private val menu: SeatMenu) : Function2<Composer, Int, Unit> {
    
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // Skip only when no parameter changed (bits 0b1011 equal 2) and the composer allows
        // skipping; the menu content is then left as last composed.
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
            return
        }
        // Trace events are emitted only while a trace is running, and each start here is matched
        // by the traceEventEnd below.
        if (isTraceInProgress()) {
            traceEventStart(
                1324888167,
                `$changed`,
                -1,
                "com.sysavik.module_av.lantaren.dialog.SeatMenu.onCreateRootView.<anonymous>.<anonymous>.<anonymous> (SeatMenu.kt:49)"
            )
        }
        // Zero passes no changed-parameter flags, so mainPage decides skipping itself.
        menu.mainPage(`$composer`, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
