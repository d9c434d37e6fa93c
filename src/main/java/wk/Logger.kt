/*
 * Forwards log lines to one replaceable printer and drops them while none is set.
 */
package wk

object Logger {
    private var printer: ((String) -> Unit)? = null

    @JvmStatic
    fun setPrinter(printer: (String) -> Unit) {
        this.printer = printer
    }

    @JvmStatic
    fun log(msg: String) {
        printer?.invoke(msg)
    }
}
