/*
 * Shows the message held in errMsg as a centred toast, reading it only when invoked and skipping
 * it when null or empty.
 */
package com.sysavik.module_av.lantaren

import android.view.Gravity
import kotlinx.coroutines.CoroutineScope
import ui.toast.ToastUtils2
import java.util.concurrent.atomic.AtomicReference

internal class UpMicErrorCoroutine(
    private val errMsg: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        errMsg.get()?.let {
            if (it.isNotEmpty()) {
                ToastUtils2.showWithGravityFlagged(it, Gravity.CENTER, true)
            }
        }
    }
}
