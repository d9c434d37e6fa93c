/*
 * Callback that ignores the Dp it receives and flips the shared moveDown flag on every call.
 */
package com.sysavik.module_main.home.guide.composeview

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal class ToggleMoveDownAction(
    private val moveDown: MutableState<Boolean>
) : (Dp) -> Unit {

    override fun invoke(dp: Dp) {
        moveDown.value = !moveDown.value
    }
}
