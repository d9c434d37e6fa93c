package com.sysavik.module_av.square.database

import kotlinx.coroutines.CoroutineScope

// Coroutine body of runInMutex: hands onRun to the shared runner.
internal class RunInMutexContinuation(
    private val onRun: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter is ignored; the work runs on the shared runner, not this scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        MsgSquareDB.runner.runTask(
            RunInMutexSuspendContinuation(onRun)
        )
    }
}
