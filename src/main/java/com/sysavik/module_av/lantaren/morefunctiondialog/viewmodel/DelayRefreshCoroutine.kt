/*
 * Waits three seconds, then runs the refresh callback given at construction.
 */
package com.sysavik.module_av.lantaren.morefunctiondialog.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayRefreshCoroutine(
    private val refreshUi: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 3 * 1000L gives a 3000 ms pause.
        delay(3 * 1000L)
        refreshUi()
    }
}
