/*
 * Confirms the password dialog: only a four-character entry is accepted, and it is then written
 * into the builder before the dialog closes.
 */
package com.sysavik.module_av.lantaren.lockroom.dialog

import androidx.compose.runtime.MutableState

internal class ConfirmPasswordAction(
    private val statePassword: MutableState<String>,
    private val dialog: LantaRenCreatePasswordDialog
): () -> Unit {
    override fun invoke() {
        // Only a full 4-digit password is accepted
        if (statePassword.value.length != 4) return
        // If builder is null, nothing is recorded, but the dialog still closes below.
        dialog.builder?.clickOk = true
        dialog.builder?.password = statePassword.value
        dialog.dismissAllowingStateLoss()
    }
}
