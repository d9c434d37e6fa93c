/*
 * Counts the dialog's countdown state down by one each second, which the Compose UI reads, then
 * closes the dialog.
 */
package com.sysavik.module_av.multilink.dialog

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**倒计时关闭*/
internal class ReceiveInviteCountdownDismissCoroutine(
    private val stateCountDownSecond: MutableState<Int>,
    private val dialog: ReceiveInviteAudienceUpMicDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A start of zero or less dismisses at once; a start of 3 waits three seconds before
        // dismissing.
        while (stateCountDownSecond.value > 0) {
            delay(1000)
            stateCountDownSecond.value--
        }

        dialog.dismissAllowingStateLoss()
    }
}
