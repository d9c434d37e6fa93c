/*
 * Acts as a suspend block that waits half a second, then requests focus through the given
 * FocusRequester.
 */
package com.sysavik.lib_common.util.compose.input

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class FocusRequestCoroutine(
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        focusRequester.requestFocus()
    }
}
