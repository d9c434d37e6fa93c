/*
 * Suspend block that sets the shared moveDown flag to true when run and ignores the coroutine
 * scope it receives.
 */
package com.sysavik.module_main.home.guide.composeview

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class SetMoveDownEffect(
    private val moveDown: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        moveDown.value = true
    }
}
