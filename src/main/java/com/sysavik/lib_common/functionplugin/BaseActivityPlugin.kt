/*
 * Base for plugins bound to a FragmentActivity: the host calls onCreate, onStart2, onResume,
 * onPause, onStop and onDestroy2, and each forwards its event to the optional PluginLifecycleOwner
 * before calling the matching onPlugin hook. Create registers the plugin with BusRegistry; destroy
 * unregisters it, marks it destroyed and cancels its coroutine scope. Observers of lifecycle see
 * the plugin's own lifecycle when usesPluginLifecycle opted in, otherwise the activity's.
 */
package com.sysavik.lib_common.functionplugin

import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.sysavik.lib_common.functionplugin.util.PluginLifecycleOwner
import com.sysavik.lib_common.ibus.BusRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import net.telrira.lib.CoroutineEx

abstract class BaseActivityPlugin<T : FragmentActivity>(private val mActivity: T) : LifecycleOwner {

    /**
     * Returns the activity's lifecycle until onCreate creates the plugin owner, and always when
     * usesPluginLifecycle returns false.
     */
    override val  lifecycle : Lifecycle  get() {
        val pluginLifecycle = pluginLifecycleOwner?.lifecycle
        if (pluginLifecycle!=null){
            return pluginLifecycle
        }
        return  mActivity!!.lifecycle
    }

    private var scopeJob: Job? = null
    /**
     * Built on first access with a SupervisorJob, so one failed child does not cancel its
     * siblings; the job is stored so onDestroy2 can cancel it, and if scope is never touched there
     * is nothing to cancel.
     */
    val scope: CoroutineScope by lazy {
        val job = SupervisorJob()
        scopeJob = job
        CoroutineScope(job + Dispatchers.Main + CoroutineEx.exceptionHandler)
    }

    var tag: String? = null
    var isDestroyed: Boolean = false
        private set
    private val usePluginLifecycle: Boolean = false
    private var pluginLifecycleOwner: PluginLifecycleOwner? = null

    enum class DestroyReason {
        /**
         * 其他原因
         */
        Other,

        /**
         * activity 被 finish 导致被 remove
         */
        ActivityFinish,

        /**
         * 被 manager 的接口主动移除
         */
        DestroyByPluginManager,
    }

    private var mDestroyReason: DestroyReason = DestroyReason.Other

    val activity3: T
        get() = mActivity

    @CallSuper
    open fun onCreate() {
        BusRegistry.register(this)
        // Asked only once, here; overriding it is how a subclass opts into its own lifecycle.
        if (usesPluginLifecycle()) {
            pluginLifecycleOwner = PluginLifecycleOwner()
        }
        pluginLifecycleOwner?.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        onPluginCreate()
    }

    @CallSuper
    open fun onDestroy2() {
        // Flagged before the hooks run, so onPluginDestroy already sees isDestroyed as true.
        isDestroyed = true
        BusRegistry.unregister(this)
        scopeJob?.cancel()
        pluginLifecycleOwner?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        onPluginDestroy()
    }

    @CallSuper
    open fun onPause() {
        pluginLifecycleOwner?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        onPluginPause()
    }

    @CallSuper
    open fun onResume() {
        pluginLifecycleOwner?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        onPluginResume()

    }

    @CallSuper
    open fun onStart2() {
        pluginLifecycleOwner?.handleLifecycleEvent(Lifecycle.Event.ON_START)
        onPluginStart()
    }

    @CallSuper
    open fun onStop() {
        pluginLifecycleOwner?.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        onPluginStop()
    }

    open fun onPluginCreate() {}

    open fun onPluginStart() {}

    open fun onPluginResume() {}

    open fun onPluginPause() {}

    open fun onPluginStop() {}

    open fun onPluginDestroy() {}

    open fun usesPluginLifecycle(): Boolean {
        return usePluginLifecycle
    }

    fun setDestroyReason(destroyReason: DestroyReason) {
        mDestroyReason = destroyReason
    }

    val destroyReason: DestroyReason
        get() = mDestroyReason


}
