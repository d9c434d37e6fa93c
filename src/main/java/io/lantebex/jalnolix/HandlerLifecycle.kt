package io.lantebex.jalnolix

import android.os.Handler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jalnolix.Cancelable
import jalnolix.TrackedRunnable

/**
 * Posts runnables on a [Handler] and removes them once the lifecycle owner is destroyed.
 */
class HandlerLifecycle(
    val handler: Handler,
    val lifecycleOwner: LifecycleOwner
) {

    fun postDelayed(runnable: TrackedRunnable, timeout: Long): Cancelable {
        handler.postDelayed(runnable, timeout)
        // Each post registers its own observer, which is removed once the timeout has elapsed
        // or the lifecycle owner is destroyed.
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                lifecycleOwner.lifecycle.removeObserver(this)
                removeCallbacks(runnable)
                removeCallbacks(cleanup)
            }

            val cleanup: Runnable = Runnable { lifecycleOwner.lifecycle.removeObserver(this) }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        handler.postDelayed(observer.cleanup, timeout)
        return DelayedTask(runnable)
    }

    fun removeCallbacks(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

    inner class DelayedTask(private val runnable: TrackedRunnable) : Cancelable {

        /**
         * Removes only the pending post; isDone comes from the runnable itself.
         */
        override fun cancel() {
            handler.removeCallbacks(runnable)
        }

        override fun isDone(): Boolean = runnable.isDone()
    }
}
