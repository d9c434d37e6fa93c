/*
 * Shows a centered toast with whatever message the shared reference holds when the task runs.
 */
package com.sysavik.module_av.lantaren

import android.view.Gravity
import kotlinx.coroutines.CoroutineScope
import ui.toast.ToastUtils2
import java.util.concurrent.atomic.AtomicReference

/**
 * Shows the collected error message, if any.
 */
internal class HugDownMicToastTask(
    private val errMsg: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val err = errMsg.get()
        // A null or empty message means there is nothing to report, so no toast is shown.
        if (err?.isNotEmpty() == true) {
            ToastUtils2.showWithGravityFlagged(err, Gravity.CENTER, true)
        }
    }
}
