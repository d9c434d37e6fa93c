package net.telrira.lib

import android.util.Log
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull

val exceptionHandler: CoroutineExceptionHandler = object :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    // Only logs; the failing coroutine is not restarted.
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
    // A timeout of zero or less waits with no limit.
    when {
        timeout > 0 -> withTimeoutOrNull(unit.toMillis(timeout)) { await() }
        else -> await()
    }
} catch (e: Exception) {
    errorBlock?.invoke()
} finally {
    finalBlock?.invoke()
}
