/*
 * Suspend block taking a CoroutineScope that only sets moveDown to true, ignoring the scope.
 */
package com.sysavik.module_av.liveroomfollowguide

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class MoveDownEffect(private val moveDown: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(contScope: CoroutineScope) {
        moveDown.value = true
    }
}
