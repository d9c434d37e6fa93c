/*
 * Severity levels passed to a log sink: debug, info and error.
 */
package jalnolix

enum class LogLevel
{
	Debug,
	Info,
	Error
}
