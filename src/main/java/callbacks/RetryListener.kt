/*
 * Single-method callback invoked with no arguments when a retry is requested.
 */
package callbacks

fun interface RetryListener
{
	fun onRetry()
}
