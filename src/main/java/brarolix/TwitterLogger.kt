/*
 * Adapts the Twitter SDK's Logger interface to the app's own log.Logger. The d, e and w overloads
 * forward their text to the matching log.Logger level, while log() goes to printLog instead.
 */
package brarolix

import log.Logger

class TwitterLogger : com.twitter.sdk.android.core.Logger {
    /**
     * Every forwarded call uses this fixed tag in place of the tag the SDK passes, so all SDK
     * output shares one tag.
     */
    private val logTag: String = "CusTwitter"
    private var logLevel: Int = 4

    // No-op: messages passed through log() are not printed.
    fun printLog(priority: Int, tag: String?, msg: String?, toLogcat: Boolean) {
    }

    override fun log(priority: Int, tag: String?, msg: String?) {
        printLog(priority, tag, msg, false)
    }

    override fun d(tag: String?, text: String?, throwable: Throwable?) {
        Logger.d(logTag, text)
    }

    override fun d(tag: String?, text: String?) {
        Logger.d(logTag, text)
    }

    override fun e(tag: String?, text: String?) {
        Logger.e(logTag, text)
    }

    override fun e(tag: String?, text: String?, throwable: Throwable?) {
        Logger.e(logTag, text, throwable)
    }

    override fun w(tag: String?, text: String?) {
        Logger.w(logTag, text)
    }

    override fun w(tag: String?, text: String?, throwable: Throwable?) {
        Logger.w(logTag, text)
    }
}
