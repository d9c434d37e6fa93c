/*
 * Confirms the seat choice held in selectedSeatIndex. A negative value does nothing. Any other
 * value is written to the dialog's builder, if there is one, and then the dialog is dismissed.
 */
package com.sysavik.module_av.lantaren.lineupmic.dialog

import androidx.compose.runtime.MutableState

internal class ConfirmSeatSelectionAction(
    val selectedSeatIndex: MutableState<Int>,
    val dialog: LantaRenSelectMicSeatDialog
) : () -> Unit {
    override fun invoke() {
        if (selectedSeatIndex.value < 0) {
            return
        }
        dialog.builder?.selectSeatIndex = selectedSeatIndex.value
        dialog.dismissAllowingStateLoss()
    }
}
