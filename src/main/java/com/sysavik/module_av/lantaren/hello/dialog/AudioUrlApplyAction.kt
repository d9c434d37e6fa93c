/*
 * Holds no state of its own: the dialog's playingUrlState picks the toggle direction and is set
 * before each call to the play service.
 */
package com.sysavik.module_av.lantaren.hello.dialog

import com.sysavik.lib_common.service.AudioRecordPlayService

/**
 * Starts a recording when there is no audio yet, otherwise toggles playback of it.
 */
internal class AudioUrlApplyAction(
    private val audioUrl: String, private val dialog: LantaRenAutoSayHiEditDialog
) : () -> Unit {
    override operator fun invoke() {
        if (audioUrl.isEmpty()) {
            dialog.launchAudioRecord()
        } else {
            val playingUrl = dialog.playingUrlState.value
            // Any non-empty playing URL counts as playing, even one different from audioUrl, so a
            // tap then stops playback instead of switching tracks.
            if (playingUrl.isNullOrEmpty()) {
                dialog.playingUrlState.value = audioUrl
                AudioRecordPlayService.play(audioUrl, null)
            } else {
                dialog.playingUrlState.value = null
                AudioRecordPlayService.stopPlaying()
            }
        }
    }
}
