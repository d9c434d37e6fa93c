/*
 * Single-method callback invoked with no arguments when some operation completes.
 */
package callbacks

fun interface CompleteListener
{
	fun onComplete()
}
