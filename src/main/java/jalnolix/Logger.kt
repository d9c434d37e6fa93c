/*
 * Sends info messages to the log sink when one is set, otherwise to Android's Log under the tag
 * "Logger".
 */
package jalnolix

import android.util.Log

object Logger
{
	private var logSink: ((level: LogLevel, message: String, throwable: Throwable?) -> Unit)? = null

	fun info(msg: String)
	{
		logSink?.let()
		{
			it.invoke(LogLevel.Info, msg, null)
		} ?: Log.i("Logger", msg)
	}
}
