/*
 * Base class for a plugin bound to a fragment. Outside calls to create4, start, resume, pause,
 * stop and destroy drive it. Each call first moves an optional PluginLifecycleOwner and then runs
 * the matching empty onPlugin hook for subclasses. The coroutine scope is built lazily on first
 * use. destroy cancels that scope's job and marks the plugin destroyed. The plugin is itself a
 * LifecycleOwner: it reports its own lifecycle if it has one, else the fragment's view lifecycle.
 */
package com.sysavik.lib_common.functionplugin

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.sysavik.lib_common.functionplugin.util.PluginLifecycleOwner
import com.sysavik.lib_common.ibus.BusRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import net.telrira.lib.CoroutineEx

abstract class BaseFragmentPlugin<T : Fragment>(val fragment: T) : LifecycleOwner {
    /**
     * Stays null until scope is first read, so destroy's cancel is then a no-op.
     */
    private var job: Job? = null

    /**
     * SupervisorJob keeps one failing child from cancelling the others. The exception handler
     * receives uncaught failures, and the work runs on the main thread.
     */
    protected val scope: CoroutineScope by lazy {
        SupervisorJob().also {
            setJob(it)
        }.let { job ->
            CoroutineScope(job + Dispatchers.Main + CoroutineEx.exceptionHandler)
        }
    }

    private fun setJob(newJob: Job) {
        job = newJob
    }

    /**
     * 数据层面的销毁
     * */
    var isDestroyed = false
        /**
         * Set only by destroy and never cleared.
         */
        private set

    private var viewCreated = false

    private var lifecycleOwner: PluginLifecycleOwner? = null

    open fun isViewCreated(): Boolean {
        return viewCreated
    }

    @CallSuper
    open fun create4() {
        BusRegistry.register(this)
        if (isViewCreated()) {
            // The owner is created only if the view counts as created at this point. Otherwise
            // every later lifecycle call skips its event through the null-safe call and only runs
            // the hook.
            lifecycleOwner = PluginLifecycleOwner()
        }
        lifecycleOwner?.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        onPluginCreate()
    }

    @CallSuper
    open fun destroy() {
        isDestroyed = true
        BusRegistry.unregister(this);
        // Cancelling the scope here stops pending coroutines before the ON_DESTROY event and
        // onPluginDestroy run.
        job?.cancel()
        lifecycleOwner?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        onPluginDestroy()
    }

    @CallSuper
    open fun pause() {
        lifecycleOwner?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        onPluginPause()
    }

    @CallSuper
    open fun resume() {
        lifecycleOwner?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        onPluginResume()
    }

    @CallSuper
    open fun start() {
        lifecycleOwner?.handleLifecycleEvent(Lifecycle.Event.ON_START)
        onPluginStart()
    }

    @CallSuper
    open fun stop() {
        lifecycleOwner?.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        onPluginStop()
    }

    open fun onPluginCreate() {

    }

    open fun onPluginDestroy() {

    }

    open fun onPluginPause() {

    }

    open fun onPluginResume() {

    }

    open fun onPluginStart() {

    }

    open fun onPluginStop() {

    }

    override val lifecycle: Lifecycle get() {
        // Without its own owner, the plugin reports the fragment's view lifecycle.
        return lifecycleOwner?.lifecycle ?: fragment.viewLifecycleOwner.lifecycle
    }
}
