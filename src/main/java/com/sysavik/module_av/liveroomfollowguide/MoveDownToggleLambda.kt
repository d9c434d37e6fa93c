/*
 * Dp callback that flips moveDown on each call and ignores the offset argument.
 */
package com.sysavik.module_av.liveroomfollowguide

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

class MoveDownToggleLambda(private val moveDown: MutableState<Boolean>) : (Dp) -> Unit {
    override fun invoke(offset: Dp) {
        moveDown.value = !moveDown.value
    }
}
