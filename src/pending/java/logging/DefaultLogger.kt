/*
 * Forwards each log call's tag, message and arguments to LogPrinter.print.
 */
package logging

import logutil.LogPrinter

class DefaultLogger : Logger {

    override fun log(tag: String?, msg: String?, vararg objs: Any?) {
        LogPrinter.print(tag, msg, objs)
    }
}
