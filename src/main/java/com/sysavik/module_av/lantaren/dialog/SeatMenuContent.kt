package com.sysavik.module_av.lantaren.dialog

import androidx.compose.runtime.Composable

/**
 * 麦位菜单 Compose 根内容。
 */
internal class SeatMenuContent(private val menu: SeatMenu) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The compose compiler adds the skip check and trace events around this body itself.
        menu.mainPage()
    }

}
