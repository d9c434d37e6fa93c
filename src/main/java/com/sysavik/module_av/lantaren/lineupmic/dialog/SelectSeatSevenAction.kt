/*
 * A function object that writes 7 into the shared selectedSeatIndex state when invoked.
 */
package com.sysavik.module_av.lantaren.lineupmic.dialog

import androidx.compose.runtime.MutableState

internal class SelectSeatSevenAction(
    val selectedSeatIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        selectedSeatIndex.value = 7
    }
}
