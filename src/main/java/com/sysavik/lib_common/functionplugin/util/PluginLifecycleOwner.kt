/*
 * Exposes a LifecycleRegistry as a lifecycle owner whose state moves only when callers pass events
 * to handleLifecycleEvent.
 */
package com.sysavik.lib_common.functionplugin.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class PluginLifecycleOwner : LifecycleOwner{
	private val registry : LifecycleRegistry = LifecycleRegistry(this)

	fun handleLifecycleEvent(event : Lifecycle.Event) {
		registry.handleLifecycleEvent(event)
	}

	override val lifecycle : LifecycleRegistry
		get() = registry
}
