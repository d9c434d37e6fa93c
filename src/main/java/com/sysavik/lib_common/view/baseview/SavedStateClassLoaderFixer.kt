package com.sysavik.lib_common.view.baseview

import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle

/**
 * Sets the app's ClassLoader on restored saved-state bundles on affected devices.
 */
object SavedStateClassLoaderFixer {
	
	private val modelList by lazy { "all" }
	
	private fun isAffectedDevice(context: Context): Boolean {
		// Affected OS: 9.0 and 10.0
		val list = listOf(Build.VERSION_CODES.Q, Build.VERSION_CODES.P)
		// Only API 28 and 29 are treated as affected; other versions return false before the model
		// check.
		if (!list.contains(SDK_INT))
			return false
		// "all" matches every model; otherwise modelList is a comma-separated list compared
		// exactly against Build.MODEL.
		if (modelList == "all")
			return true
		return modelList.split(",").contains(Build.MODEL)
	}
	
	/**
	 * Set desired ClassLoader for [androidx.savedstate.SavedStateRegistry],
	 * [Bundle] and all contained bundles.
	 */
	fun fixClassLoaders(context: Context, bundle: Bundle?) {
		// A null bundle, as on a first launch, has nothing to restore.
		if (bundle == null || !isAffectedDevice(context)) return
		bundle.classLoader = context.javaClass.classLoader
		
		val classLoaderRegistryKey = "androidx.lifecycle.BundlableSavedStateRegistry.key"
		// Only bundles directly inside the registry bundle are updated; deeper nesting keeps its
		// own loader.
		bundle.getBundle(classLoaderRegistryKey)?.let { registryBundle ->
			// Set the class loader on every nested bundle of the registry
			registryBundle.keySet()?.forEach { key ->
				(registryBundle[key] as? Bundle)?.let { innerBundle ->
					innerBundle.classLoader = context.javaClass.classLoader
				}
			}
		}
	}
}
