package com.sysavik.module_av.lantaren.mini.dialog

import androidx.compose.runtime.Composable

internal class MiniRoomMsgContent(
    private val box: MiniRoomMsgBox
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The compose compiler adds the skip check and trace events around this body itself.
        box.mainPage()
    }
}
