/*
 * Handles a finished recording from its path and duration: short clips only show a toast, while
 * longer ones start a CacheAudioJob on the IO dispatcher.
 */
package com.sysavik.module_av.lantaren.hello.dialog

import android.content.Context
import com.sysavik.showme.av.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.toast.ToastUtils2

internal class RecordFinishHandler(
    private val context: Context,
    private val scope: CoroutineScope,
    private val dialog: LantaRenAudioRecordDialog,
) : (String, Int) -> Unit {
    override fun invoke(filePath: String, duration: Int) {
        // Recordings shorter than five seconds are rejected
        val minDuration = 1000 * 5
        // A duration of exactly 5000 passes, while 4999 shows the toast and returns.
        if (duration < minDuration) {
            ToastUtils2.show(context.resources.getString(R.string.lantaren_speak_too_short))
            return
        }
        // The job runs in the given scope, so cancelling that scope cancels caching.
        scope.launch(Dispatchers.IO, block = CacheAudioJob(filePath, dialog, duration))
    }
}
