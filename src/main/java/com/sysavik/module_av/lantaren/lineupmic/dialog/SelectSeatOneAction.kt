/*
 * A function object that writes 1 into the shared selectedSeatIndex state when invoked.
 */
package com.sysavik.module_av.lantaren.lineupmic.dialog

import androidx.compose.runtime.MutableState

internal class SelectSeatOneAction(
    val selectedSeatIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        selectedSeatIndex.value = 1
    }
}
