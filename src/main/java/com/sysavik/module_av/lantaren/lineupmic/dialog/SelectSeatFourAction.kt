/*
 * A function object that writes 4 into the shared selectedSeatIndex state when invoked.
 */
package com.sysavik.module_av.lantaren.lineupmic.dialog

import androidx.compose.runtime.MutableState

internal class SelectSeatFourAction(
    val selectedSeatIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        selectedSeatIndex.value = 4
    }
}
