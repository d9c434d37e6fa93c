package net.renvetro.composor

import android.os.Looper
import android.os.Process
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Formats each line and hands it to every dispatcher on the log thread; lines below [level] are dropped.
 */
class Composor(
    val level: LogLevel,
    private val dispatches: List<LogDispatcher>,
    private val formatter: (time: Long, pid: String?, tag: String, logLevel: LogLevel, msg: String) -> String
) {
    fun log(tag: String, logLevel: LogLevel, msg: String) {
        if (logLevel < level) return
        val line = formatter(System.currentTimeMillis(), pid, tag, logLevel, msg)
        ComposorGlobals.logLooper.post { dispatches.forEach { it.log(tag, logLevel, line) } }
    }

    /** Writes at once and flushes, on the log thread (waiting up to a second for it), as the dispatchers are used
     *  from that thread only: used when the process is about to die. */
    fun logNow(tag: String, logLevel: LogLevel, msg: String) {
        val line = formatter(System.currentTimeMillis(), pid, tag, logLevel, msg)
        val write = { dispatches.forEach { it.log(tag, logLevel, line); it.flush() } }
        if (Looper.myLooper() == ComposorGlobals.logLooper.looper) return write()
        val done = CountDownLatch(1)
        ComposorGlobals.logLooper.post { write(); done.countDown() }
        done.await(1, TimeUnit.SECONDS)
    }

    class DateFormatHolder {
        private val local = object : ThreadLocal<DateFormat>() {
            override fun initialValue(): DateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", ComposorGlobals.locale)
        }
        val dateFormat: DateFormat get() = local.get()!!
    }

    companion object {
        val dateFormatHolder = DateFormatHolder()
        private val pid: String = Process.myPid().toString()
    }
}
