/*
 * Shows the "Loading" item and schedules a switch to "NetworkError" after the timeout, 30000 ms by
 * default, unless cancelLoading runs first; the scheduled task is kept in pending.
 */
package jalnolix

import androidx.lifecycle.LifecycleOwner
import io.lantebex.jalnolix.HandlerLifecycle

fun StatefulController.showLoading(owner: LifecycleOwner, timeout: Long = 30 * 1000)
{
	this.cancelLoading()
	this.showByName("Loading")

	this.pending = HandlerLifecycle(this.handler, owner).postDelayed(object : TrackedRunnable()
	{
		override fun execute()
		{
			this@showLoading.showByName("NetworkError")
		}
	}, timeout)
}

fun StatefulController.cancelLoading()
{
	this.pending?.let()
	{
		it.cancel()
	}
}
