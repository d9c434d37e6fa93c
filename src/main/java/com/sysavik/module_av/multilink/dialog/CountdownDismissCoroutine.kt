/*
 * Counts a shared Compose state down by one each second and then dismisses the dialog.
 */
package com.sysavik.module_av.multilink.dialog

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 协程实现倒计时并自动关闭对话框
 */
class CountdownDismissCoroutine(
    private val stateCountDownSecond: MutableState<Int>,
    private val dialog: InviteAudienceUpMicWaitRespDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A start of 3 waits three seconds and ends at 0, while 0 or less dismisses at once.
        while (stateCountDownSecond.value > 0) {
            delay(1000L)
            stateCountDownSecond.value = stateCountDownSecond.value - 1
        }
        // dismissAllowingStateLoss dismisses even after state has been saved, where a plain
        // dismiss would throw.
        dialog.dismissAllowingStateLoss()
    }
}
