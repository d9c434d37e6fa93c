/*
 * Looks up the bound logging back end's logger for a name.
 */
package sk

interface LoggerFactory {
    fun getLogger(name: String): LoggerBinder.Logger
}
