/*
 * Helpers for awaiting a Deferred without letting its failure escape, plus a shared handler that
 * logs uncaught coroutine exceptions. Every await variant routes through awaitOrNull, which
 * applies an optional timeout and turns errors into a fallback value.
 */
package net.telrira.lib

import android.util.Log
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull

val exceptionHandler: CoroutineExceptionHandler = object :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    // Only logs and does not rethrow, so scopes built with this handler keep running after an
    // uncaught child failure.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("CoroutineException", "Coroutine exception occurred. $context", exception)
    }
}

suspend fun <T> Deferred<T>.awaitOrNull(
    timeout: Long = 0,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    errorBlock: (() -> T?)? = null,
    finalBlock: (() -> Unit)? = null
): T? = try {
    when {
        // A timeout of 2 with TimeUnit.SECONDS becomes 2000 ms. Expiry yields null rather than
        // throwing, and a zero or negative timeout waits without limit.
        timeout > 0 -> withTimeoutOrNull(unit.toMillis(timeout)) { await() }
        else -> await()
    }
} catch (e: Exception) {
    // Rethrows the CancellationException if the caller itself was cancelled, so only failures of
    // the deferred reach errorBlock.
    coroutineContext.ensureActive()
    // Without an errorBlock the failure becomes null.
    errorBlock?.invoke()
} finally {
    // Runs on success, failure and timeout alike, but its result never replaces the returned
    // value.
    finalBlock?.invoke()
}

suspend fun <T> Deferred<T>.awaitWithTimeout(ms: Long): T? = awaitOrNull(ms)
@JvmName("awaitWithTimeoutOf")
suspend fun <T> awaitWithTimeout(deferred: Deferred<T>, ms: Long): T? = deferred.awaitOrNull(ms)
suspend fun <T> Deferred<T>.withTimeout(ms: Long): T? = awaitOrNull(ms)
suspend fun <T> Deferred<T>.awaitSafely(): T? = awaitOrNull()
suspend fun <T> await(deferred: Deferred<T>): T? = deferred.awaitOrNull()

object CoroutineEx {
    val exceptionHandler: CoroutineExceptionHandler get() = net.telrira.lib.exceptionHandler
    suspend fun <T> awaitWithTimeout(deferred: Deferred<T>, ms: Long): T? = deferred.awaitOrNull(ms)
}
