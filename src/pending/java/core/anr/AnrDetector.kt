/*
 * Polls the system for an ANR in this app's own process and saves one crash report for each
 * distinct main-thread stack. startMonitoring schedules checkAnrState on a single background
 * thread every 500 ms, starting at once. Each run fetches the ActivityManager from the Facebook
 * SDK application context and hands it to reportAnrIfNeeded, which compares against
 * lastReportedStack across runs. Each entry point returns at once while FensaTix.isTracked holds
 * for this class.
 */
package core.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import crashreport.CrashReport
import crashreport.CrashUtils
import fensatix.FensaTix
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {
    /**
     * This is the app's own uid, read once when the object loads, and it is used to pick this
     * process from the error list.
     */
    private val uid: Int = Process.myUid()
    private val executor = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the stack trace of the last saved ANR; it is compared on each pass so the same hang is
     * not saved twice.
     */
    private var lastReportedStack = ""
    private val checkRunnable = Runnable { checkAnrState() }
    private fun checkAnrState() {
        if (FensaTix.isTracked(AnrDetector::class.java)) {
            return
        }
        // Exceptions are dropped silently. Other Throwables go to FensaTix.report.
        try {
            val am =
                FacebookSdk.getApplicationContext().getSystemService(
                    Context.ACTIVITY_SERVICE) as ActivityManager
            reportAnrIfNeeded(am)
        } catch (e: Exception) {
            // swallow
        } catch (t: Throwable) {
            FensaTix.report(t, AnrDetector::class.java)
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun reportAnrIfNeeded(am: ActivityManager?) {
        if (FensaTix.isTracked(AnrDetector::class.java)) {
            return
        }
        try {
            if (am == null) {
                return
            }
            // A null list from the system means no process is in an error state, so nothing is
            // done.
            val processes = am.processesInErrorState ?: return
            for (process in processes) {
                // Only NOT_RESPONDING entries whose uid equals this app's uid are considered;
                // crashed or foreign processes are skipped.
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                    || process.uid != uid) {
                    continue
                }
                // The stack comes from the main looper's thread, not from the error entry.
                val mainThread = Looper.getMainLooper().thread
                val stackTrace = CrashUtils.getStackTrace(mainThread)
                // skip if we've already reported this one.
                if (stackTrace == lastReportedStack) {
                    continue
                }
                // A report is saved, and its stack remembered, only when CrashUtils.isAnr accepts
                // the main thread; otherwise the same stack is checked again on the next pass.
                if (CrashUtils.isAnr(mainThread)) {
                    lastReportedStack = stackTrace
                    val report = CrashReport.Factory.create(process.shortMsg, stackTrace)
                    report.save()
                }
            }
        } catch (t: Throwable) {
            FensaTix.report(t, AnrDetector::class.java)
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun startMonitoring() {
        if (FensaTix.isTracked(AnrDetector::class.java)) {
            return
        }
        try {
            // With a fixed delay, each 500 ms wait starts after the previous check finishes, so
            // slow checks never overlap on the single thread.
            executor.scheduleWithFixedDelay(checkRunnable, 0L, 500, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            FensaTix.report(t, AnrDetector::class.java)
        }
    }
}
