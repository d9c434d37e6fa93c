/*
 * Shows the message left by a failed HugUpMicCoroutine request as a centred toast, and shows
 * nothing when that message is null or empty.
 */
package com.sysavik.module_av.lantaren

import android.view.Gravity
import kotlinx.coroutines.CoroutineScope
import ui.toast.ToastUtils2
import java.util.concurrent.atomic.AtomicReference

internal class HugUpMicErrorCoroutine(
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
