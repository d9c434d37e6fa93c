/*
 * Handle to pending work that can be cancelled and asked whether it finished.
 */
package jalnolix

interface Cancelable
{
	fun cancel()
	fun isDone(): Boolean
}
