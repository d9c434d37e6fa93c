/*
 * Runnable that runs execute and afterwards records that it has completed.
 */
package jalnolix

abstract class TrackedRunnable : Runnable
{
	private var done = false

	fun isDone(): Boolean
	{
		return done
	}

	abstract fun execute()

	override fun run()
	{
		this.execute()

		this.done = true
	}
}
