/*
 * Gives a DisposableEffect body as a reusable singleton that does nothing on entry. When the
 * effect is disposed, it logs and stops any audio recording through AudioRecordPlayService.
 */
package com.sysavik.lib_showme.chat.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.sysavik.lib_common.service.AudioRecordPlayService
import log.Logger

internal object AudioRecordViewListenOnDestoryClosure : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return scope.onDispose {
            Logger.d("AudioRecordView", "[listenOnDestory]")
            AudioRecordPlayService.stopRecording()
        }
    }
}
