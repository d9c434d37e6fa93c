/*
 * Composable helpers turn a VerStateFlow into Compose State by collecting it inside produceState,
 * which restarts when the flow or the context changes.
 */
@file:JvmName("VerStateFlowKt")

package com.sysavik.lib_common.util.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

@Composable
fun <T: R, R> VerStateFlow<T>.collectAsState(
    initial: R, context: CoroutineContext = EmptyCoroutineContext
): State<R> = produceState(initial, this, context) {
    // With no context given, withContext is skipped and collection runs in produceState's own
    // scope.
    if (context == EmptyCoroutineContext) {
        collect { value = it }
    } else withContext(context) {
        collect { value = it }
    }
}

@Composable
fun <T> VerStateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)
