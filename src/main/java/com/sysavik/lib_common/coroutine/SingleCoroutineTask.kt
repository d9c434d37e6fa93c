/*
 * Runs one job at a time in the given scope: each runTask cancels the previous job before
 * launching the next, and logs that run's start and end under tag with a run number.
 */
package com.sysavik.lib_common.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import log.Logger

class SingleCoroutineTask(private val scope: CoroutineScope) {
    // Incremented on every run to tell the runs apart in the log
    @Volatile
    private var nextTag = 0
    private var scopeJob: Job? = null
    private var onCancel :(() ->Unit)? = null
    var tag: String = "ScopeCoroutineTask0"

    val isActive: Boolean
        get() = scopeJob?.isActive == true

    fun runTask(coroutineContext: CoroutineContext = EmptyCoroutineContext, onRun: suspend CoroutineScope.(SingleCoroutineTask) -> Unit){
        cancel()
        // Post-increment: the first run is numbered 0, the next 1.
        val currentTag = nextTag++
        val currentJob = scope.launch(coroutineContext) {
            Logger.d(tag, "[runTask][$currentTag]")
            onRun(this@SingleCoroutineTask)
        }
        currentJob.invokeOnCompletion {
            Logger.d(tag, "[runTask][$currentTag] end", it)
        }
        scopeJob = currentJob
    }

    fun cancel() {
        val currentJob = scopeJob
        if (currentJob != null) {
            // Only a still-running job is cancelled, but the reference is cleared either way, so
            // isActive reads false afterwards.
            if (!currentJob.isCompleted && !currentJob.isCancelled) {
                currentJob.cancel()
                onCancel?.invoke()
            }
            scopeJob = null
        }
    }
}
