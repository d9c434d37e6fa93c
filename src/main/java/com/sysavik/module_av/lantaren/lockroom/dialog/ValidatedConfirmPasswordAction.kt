/*
 * Does the same confirm step as ConfirmPasswordAction, but an entry whose length isn't four shows
 * a toast instead of being silently ignored.
 */
package com.sysavik.module_av.lantaren.lockroom.dialog

import androidx.compose.runtime.MutableState
import com.sysavik.showme.av.R
import ui.toast.ToastUtils2

internal class ValidatedConfirmPasswordAction(
    private val statePassword: MutableState<String>,
    private val dialog: LantaRenCreatePasswordDialog
) : () -> Unit {
    override fun invoke() {
        // An empty entry also ends here with length zero, so the toast covers it.
        if (statePassword.value.length != 4) {
            ToastUtils2.showResource(R.string.toast_pwd_unable_null)
            return
        }
        // If builder is null, neither value is stored, yet the dialog is still dismissed.
        dialog.builder?.clickOk = true
        dialog.builder?.password = statePassword.value
        dialog.dismissAllowingStateLoss()
    }
}
