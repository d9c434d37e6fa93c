/*
 * Shows a seat-lock failure message as a centred toast; the caller has already ruled out null and
 * empty text.
 */
package com.sysavik.module_av.lantaren

import android.view.Gravity
import kotlinx.coroutines.CoroutineScope
import ui.toast.ToastUtils2

internal class LockSeatToastCoroutine(
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtils2.showWithGravityFlagged(message, Gravity.CENTER, true)
    }
}
