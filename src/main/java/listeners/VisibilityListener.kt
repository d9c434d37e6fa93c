/*
 * Callback invoked when visibility changes, receiving the hide flag.
 */
package listeners

fun interface VisibilityListener
{
	fun onVisibilityChanged(hide: Boolean)
}
