/*
 * Lets a coroutine start or finish an activity and then suspend until an activity of exactly that
 * class is created or destroyed, or the timeout passes. Each wait registers this object for
 * application lifecycle callbacks and records the target class and a deferred, and the matching
 * callback completes that deferred. Completion or cancellation of the deferred clears every field
 * and unregisters the callbacks. Only one wait is tracked at a time, because starting a new one
 * first clears any earlier one.
 */
package com.sysavik.lib_common.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.CompletableDeferred
import net.telrira.lib.CoroutineEx

class ActivityLifecycleWaiter: Application.ActivityLifecycleCallbacks {

	private var createActivityClass: Class<out Activity>? = null
	private var createWaiter: CompletableDeferred<Activity>? = null
	private var destroyActivityClass: Class<out Activity>? = null
	private var destroyWaiter: CompletableDeferred<Activity>? = null



	private fun clearState() {
		createActivityClass = null
		destroyActivityClass = null
		createWaiter = null
		destroyWaiter = null

		AppContext.application.unregisterActivityLifecycleCallbacks(this)
	}

	suspend fun waitForCreate(activityCls: Class<out Activity>, timeOutMs: Long, funcStartActivity: suspend () -> Boolean) : Activity? {
		clearState()
		AppContext.application.registerActivityLifecycleCallbacks(this)
		createActivityClass = activityCls

		CompletableDeferred<Activity>()
			.also {
				createWaiter = it
				it.invokeOnCompletion {
					clearState()
				}

				try {
					if (!funcStartActivity()) {
						it.cancel()
						return null
					}

					return CoroutineEx.awaitWithTimeout(it, timeOutMs)
				} finally {
					// Cancelling in finally makes the deferred finish on every exit path,
					// including exceptions, so its completion handler always unregisters;
					// cancelling an already completed deferred does nothing.
					it.cancel()
				}
			}
	}

	suspend fun waitForDestroy(activityCls: Class<out Activity>, timeOutMs: Long, funcFinishActivity: () -> Unit): Boolean {
		clearState()
		AppContext.application.registerActivityLifecycleCallbacks(this)
		destroyActivityClass = activityCls

		CompletableDeferred<Activity>()
			.also {
				destroyWaiter = it
				it.invokeOnCompletion {
					clearState()
				}

				try {
					funcFinishActivity()

					return CoroutineEx.awaitWithTimeout(it, timeOutMs) != null
				} finally {
					it.cancel()
				}
			}
	}

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		// The class comparison is exact, so a subclass of the requested class does not match.
		if (createActivityClass == activity.javaClass) {
			createWaiter?.complete(activity)
		}
	}

	override fun onActivityStarted(activity: Activity) {
	}

	override fun onActivityResumed(activity: Activity) {
	}

	override fun onActivityPaused(activity: Activity) {
	}

	override fun onActivityStopped(activity: Activity) {
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
	}

	override fun onActivityDestroyed(activity: Activity) {
		if (destroyActivityClass == activity.javaClass) {
			destroyWaiter?.complete(activity)
		}
	}
}
