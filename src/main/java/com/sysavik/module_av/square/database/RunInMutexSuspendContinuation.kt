/*
 * Suspend wrapper whose invocation just runs onRun and returns its result unchanged.
 */
package com.sysavik.module_av.square.database

internal class RunInMutexSuspendContinuation<T>(
    private val onRun: suspend () -> T
) : suspend () -> T {

    override suspend fun invoke(): T {
        return onRun()
    }
}
