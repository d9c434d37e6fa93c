/*
 * Wraps a suspend task so invoking this object simply runs it.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

internal class RunInMutexCoroutine(
    private val onTask: suspend () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        onTask.invoke()
    }
}
