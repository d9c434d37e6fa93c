/*
 * Appends log messages as newline-terminated UTF-8 lines to timestamp-named files, and rolls to a
 * new file once the tracked byte count reaches the limit. log filters by level, opens a file on
 * first use or after rollover, then writes through the shared buffered sink. openNewFile closes
 * the previous sink and deletes expired files before opening the next one. A coroutine started in
 * init flushes that same sink on each tick of produceInterval.
 */
package net.renvetro.file

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.renvetro.composor.ComposorGlobals
import net.renvetro.composor.LogDispatcher
import net.renvetro.composor.LogLevel
import okio.BufferedSink
import okio.appendingSink
import okio.buffer
import okio.utf8Size

/**
 * Writes log lines to files "<prefix><date><suffix>" in [logDirectory], starting a new file once
 * [fileMaxSize] bytes are written and deleting files older than [autoCleanBeforeDaysLogs] days.
 * Lines below [logFileLevel] are dropped. Writes run on the log thread, which also flushes every second.
 */
open class OkLogFileDispatcher(
    private val logDirectory: File,
    private val logFilePrefix: String = "logs_",
    private val logFileSuffix: String = ".log",
    private val fileMaxSize: Long = 1024 * 1024L,
    private val logFileLevel: LogLevel = LogLevel.Debug,
    private val autoCleanBeforeDaysLogs: Int = 7
) : LogDispatcher {
    /**
     * Millisecond precision keeps the names of files opened in quick succession distinct, and the
     * zero-padded fields make the names sort chronologically.
     */
    private val fileDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US)
    /**
     * Stays null until the first accepted log call, so using the sink getter before that throws.
     */
    private var currentSink: BufferedSink? = null

    /** Bytes written to the current file. */
    protected var fileSize = 0L

    /** The current file's sink. */
    protected val sink: BufferedSink get() = currentSink!!

    init {
        ComposorGlobals.scope.launch(ComposorGlobals.mainDispatcher) {
            // The tick value is ignored: each tick only triggers a flush, the first after one
            // second.
            for (tick in produceInterval(initialDelay = 1000, period = 1000)) flush()
        }
    }

    override fun log(tag: String, logLevel: LogLevel, message: String) {
        if (logLevel < logFileLevel) return
        // The size check runs before writing, so one long message can push fileSize past
        // fileMaxSize, and the next call then rolls over.
        if (currentSink == null || fileSize >= fileMaxSize) openNewFile()
        write(message)
    }

    /** Writes one line to the current file. */
    protected open fun write(msg: String) {
        writeLine(sink, msg)
        // Counts encoded bytes plus one for the newline; for example, "héllo" is 6 UTF-8 bytes, so
        // fileSize grows by 7.
        fileSize += msg.utf8Size() + 1
    }

    /** This dispatcher's log files, newest first. */
    fun getLogFiles(): List<File> =
        logDirectory.listFiles { f -> f.name.startsWith(logFilePrefix) && f.name.endsWith(logFileSuffix) }
            ?.sortByLastModified(true) ?: emptyList()

    override fun flush() {
        currentSink?.flush()
    }

    private fun openNewFile() {
        currentSink?.close()
        logDirectory.mkdirs()
        // With the default 7 days, expiry is now minus 604,800,000 ms.
        val expiry = System.currentTimeMillis() - autoCleanBeforeDaysLogs * 24L * 3600 * 1000
        logDirectory.listFiles { f -> f.name.startsWith(logFilePrefix) && f.name.endsWith(logFileSuffix) && f.lastModified() < expiry }
            ?.forEach { it.deleteWithoutException() }
        val file = File(logDirectory, logFilePrefix + fileDateFormat.format(Date()) + logFileSuffix)
        currentSink = file.appendingSink().buffer()
        // appendingSink appends, so if a file with this name already exists, counting starts from
        // its current size.
        fileSize = file.length()
    }

    companion object {
        fun writeLine(sink: BufferedSink, msg: String) {
            sink.writeUtf8(msg).writeByte('\n'.code)
        }
    }
}

/**
 * Sends the current time every period ms after initialDelay until cancelled; with capacity 0, each
 * send waits for the receiver.
 */
fun CoroutineScope.produceInterval(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = 0,
        initialDelay: Long = 0,
        period: Long
): ReceiveChannel<Long> =
        produce(context, capacity) {
            delay(initialDelay)
            while (true) {
                send(System.currentTimeMillis())
                delay(period)
            }
        }
