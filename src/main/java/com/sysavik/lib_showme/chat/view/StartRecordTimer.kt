/*
 * Resets a seconds counter to 0, then adds one each second until it is cancelled.
 */
package com.sysavik.lib_showme.chat.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal suspend fun startRecordTimer(
    second: MutableState<Int>,
    date : State<Long>
) {
    second.value = 0
    // A date of 0 keeps the count at 0 and returns at once.
    if (date.value == 0L) {
        return
    }
    while (true) {
        delay(1000)
        second.value += 1
    }
}
