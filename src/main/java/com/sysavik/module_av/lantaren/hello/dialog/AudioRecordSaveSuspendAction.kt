/*
 * Suspending callback that logs a finished recording and publishes its path and length in seconds
 * to the dialog's audio state.
 */
package com.sysavik.module_av.lantaren.hello.dialog

import com.sysavik.lib_common.util.DataObject2
import kotlinx.coroutines.CoroutineScope
import log.Logger

internal class AudioRecordSaveSuspendAction(
    private val path: String,
    private val result: LantaRenAudioRecordDialog.RecordDialogParams,
    private val dialog: LantaRenAutoSayHiEditDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        Logger.d(
            "LantaRenAutoSayHiEditDialog", "finish record audio path=$path ${result.audioSecond}"
        )
        // A null length is stored as 0, so the published length is never null.
        dialog.audioState.value = DataObject2(path, result.audioSecond ?: 0)
    }
}
