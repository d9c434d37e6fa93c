package com.sysavik.module_av.lantaren.hello.dialog

import com.sysavik.lib_common.util.FileCopier
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Copies the recording next to the original file, then hands its path and length in seconds to the dialog
internal class CacheAudioJob(
    private val filePath: String,
    private val dialog: LantaRenAudioRecordDialog,
    private val durationMs: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cache name is fixed, so every recording in the same folder overwrites the previous
        // cached copy.
        val cacheFilePath = File(File(filePath).parent, "LantaRenAudioRecordDialog_cacheAudio.mp3").path
        FileCopier.copyFile(filePath, cacheFilePath)
        // The builder fields are set before dismissing so they are already filled in when the
        // dialog closes.
        withContext(Dispatchers.Main) {
            dialog.builder?.audioFilePath = cacheFilePath
            // Integer division drops any fraction of a second, so 2999 ms gives 2 and anything
            // under 1000 ms gives 0.
            dialog.builder?.audioSecond = durationMs / 1000
            dialog.dismissAllowingStateLoss()
        }
    }
}
