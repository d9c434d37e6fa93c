/*
 * Forwards a fragment's lifecycle to a fixed list of plugins. The constructor registers an
 * observer that calls the matching plugin method for each event: create4, start, resume, pause,
 * stop and destroy. It also keeps a flag that is true between create and destroy. Every call goes
 * through forEachPlugin.
 */
package com.sysavik.lib_common.functionplugin

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class BaseFragmentPluginManager<T : Fragment, K : BaseFragmentPlugin<T>>(private val fragment : T, vararg paramPlusins : K) {
	@Volatile
	private var created = false

	private val plugins : MutableList<K> = mutableListOf()

	init {
		plugins.addAll(paramPlusins)
		fragment.lifecycle.addObserver(object : LifecycleObserver {
			@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
			fun onCreateCall() {
				created = true
				forEachPlugin { it.create4() }
			}

			@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
			fun onResumeCall() {
				forEachPlugin { it.resume() }
			}

			@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
			fun onPauseCall() {
				forEachPlugin { it.pause() }
			}

			@OnLifecycleEvent(Lifecycle.Event.ON_START)
			fun onStartCall() {
				forEachPlugin { it.start() }
			}

			@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
			fun onStopCall() {
				forEachPlugin { it.stop() }
			}

			@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
			fun onDestroyCall() {
				created = false
				forEachPlugin { it.destroy() }
			}
		})
	}

	fun forEachPlugin(eachBlock : (K) -> Unit) {
		// Iterates over a snapshot of the plugin list taken at call time, skipping each plugin
		// whose isDestroyed is true.
		val clones = mutableListOf<K>()
		clones.addAll(plugins)
		clones.forEach{
			if(!it.isDestroyed) {
				eachBlock(it)
			}

		}
	}
}
