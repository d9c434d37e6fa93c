/*
 * Once enable has been called, reports throwables together with an owning object, and adds each
 * object to a weakly keyed set so that tracking does not keep it alive. report logs and sends a
 * crash report when c0_2.p() allows, then passes the throwable to rethrowOnMainThread. That method
 * returns at once, because isEnabled always answers false.
 */
package fensatix

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.facebook.c0_2
import java.util.Collections
import java.util.WeakHashMap
import crashlog.CrashReport
import crashlog.ErrorLogger

object FensaTix {
    /**
     * Backed by WeakHashMap, so entries disappear once their object is garbage-collected.
     */
    private val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun isTracked(o: Any): Boolean {
        return trackedObjects.contains(o)
    }

    // Rethrowing on the main thread stays switched off.
    @VisibleForTesting
    @JvmStatic
    fun isEnabled(): Boolean {
        return false
    }

    @JvmStatic
    fun report(e: Throwable?, o: Any) {
        if (!enabled) {
            return
        }
        trackedObjects.add(o)
        if (c0_2.p()) {
            ErrorLogger.log(e)
            CrashReport.Factory.report(e, CrashReport.CrashSource.FensaTix).send()
        }
        rethrowOnMainThread(e)
    }

    @VisibleForTesting
    @JvmStatic
    fun rethrowOnMainThread(throwable: Throwable?) {
        if (!isEnabled()) {
            return
        }
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                if (isTracked(this)) {
                    return
                }
                try {
                    throw RuntimeException(throwable)
                } catch (t: Throwable) {
                    report(t, this)
                }
            }
        })
    }
}
