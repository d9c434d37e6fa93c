/*
 * Fans an activity's lifecycle events out to a list of plugins. The constructor stores the first
 * plugins and registers an observer on the activity's lifecycle. Each event is forwarded through
 * forEachPlugin, which walks a snapshot of the list and skips plugins already marked destroyed.
 * The created flag is set on ON_CREATE and cleared on ON_DESTROY, so plugins added later in
 * between get onCreate and onResume at once. Plugins added under a group name share that tag, and
 * removePluginByName destroys and drops them together.
 */
package com.sysavik.lib_common.functionplugin

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class BaseActivityPluginManager<T : FragmentActivity, K : BaseActivityPlugin<T>>(
    val activity: T,
    vararg paramPlusins: K
) {

    // 是否created
    @Volatile
    private var created = false

    /**
     * Kept in insertion order, so every event reaches plugins in the order they were added.
     */
    private val plugins = mutableListOf<K>()

    init {
        plugins.addAll(paramPlusins)
        // Registered in init; androidx lifecycle replays missed events to a new observer, so a
        // manager built after the activity is created still sees ON_CREATE.
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreateCall() {
                created = true
                forEachPlugin { it.onCreate() }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResumeCall() {
                forEachPlugin { it.onResume() }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPauseCall() {
                forEachPlugin { it.onPause() }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStartCall() {
                forEachPlugin { it.onStart2() }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStopCall() {
                forEachPlugin { it.onStop() }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyCall() {
                created = false
                forEachPlugin {
                    // The reason is set before onDestroy2. A finishing activity gives
                    // ActivityFinish; a recreation such as rotation gives Other.
                    it.setDestroyReason(
                        if (activity.isFinishing)
                            BaseActivityPlugin.DestroyReason.ActivityFinish
                        else BaseActivityPlugin.DestroyReason.Other)
                    it.onDestroy2()
                }
            }
        })
    }

    /**
     * 给一个group添加外挂
     * */
    fun addPluginsToGroup(groupName: String?, vararg paramPlusins: K) {
        paramPlusins.forEach {
            it.tag = groupName
        }
        plugins.addAll(paramPlusins)
        // Late plugins get onCreate then onResume immediately, one plugin after another in
        // argument order.
        if (created) {
            for (p in paramPlusins) {
                p.onCreate()
                p.onResume()
            }
        }
    }

    /**
     * 添加外挂，若已created则马上create并resume
     * */
    fun addPlugins(vararg paramPlusins: K) {
        plugins.addAll(paramPlusins)
        if (created) {
            for (p in paramPlusins) {
                p.onCreate()
                p.onResume()
            }
        }
    }

    fun forEachPlugin(eachBlock: (K) -> Unit) {
        // Iterating a snapshot lets a callback add or remove plugins without disturbing this loop.
        val copy = mutableListOf<K>()
        copy.addAll(plugins)
        for (p in copy) {
            if (!p.isDestroyed) {
                eachBlock(p)
            }
        }
    }

    /**
     * Works like forEachPlugin, but the block may suspend, and plugins are handled one after
     * another.
     */
    suspend fun notifyAllPluginSuspend(eachBlock: suspend (K) -> Unit) {
        val copy = mutableListOf<K>()
        copy.addAll(plugins)
        for (p in copy) {
            if (!p.isDestroyed) {
                eachBlock(p)
            }
        }
    }

    fun removePluginByName(pluginName: String) {
        // Matches the group tag, not a class name. Each match gets DestroyByPluginManager and
        // onDestroy2 before it leaves the list.
        plugins.removeAll {
            if (it.tag.equals(pluginName)) {
                it.setDestroyReason(BaseActivityPlugin.DestroyReason.DestroyByPluginManager)
                it.onDestroy2()
                return@removeAll true
            }
            return@removeAll false
        }

    }

}
