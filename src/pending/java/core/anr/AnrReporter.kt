/*
 * Starts ANR handling once per process: it uploads saved reports when FacebookSdk.p() is true and
 * then starts AnrDetector polling. uploadReports reads report files, keeps the valid ones, sorts
 * them with compareReports and posts at most five under "anr_reports". handleUploadResponse
 * receives those same five and marks them uploaded only when the response carries a true "success"
 * flag, so reports without that confirmation stay unmarked.
 */
package core.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.internal.z0_2
import crashreport.CrashReport
import crashreport.CrashUtils
import fensatix.FensaTix
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReporter {
    /**
     * Set on the first enable call and never reset, so every later call returns early.
     */
    private val hasStarted = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun enable() {
        // Every entry point does nothing while FensaTix.isTracked holds for this class, and
        // hands any Throwable to FensaTix.report instead of throwing.
        if (FensaTix.isTracked(AnrReporter::class.java)) {
            return
        }
        try {
            // getAndSet checks and sets in one step; together with @Synchronized, this lets only
            // the first call go on.
            if (hasStarted.getAndSet(true)) {
                return
            }
            if (FacebookSdk.p()) {
                uploadReports()
            }
            // Monitoring starts whether or not the upload ran.
            AnrDetector.startMonitoring()
        } catch (t: Throwable) {
            FensaTix.report(t, AnrReporter::class.java)
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun uploadReports() {
        if (FensaTix.isTracked(AnrReporter::class.java)) {
            return
        }
        try {
            // Returns without uploading when z0_2.b0() is true.
            if (z0_2.b0()) {
                return
            }
            val reports =
                CrashUtils.listReportFiles()
                    .map {
                        CrashReport.Factory.fromFile(it)
                    }
                    .filter { it.isValid() }
                    .sortedWith { r1, r2 -> compareReports(r1, r2) }
            val reportArray = JSONArray()
            // Caps the batch at five: with 8 valid reports, indices 0 to 4 are sent, and with 3
            // reports, all three are sent.
            for (i in 0 until min(reports.size, 5)) {
                reportArray.put(reports[i])
            }
            CrashUtils.postReports(
                "anr_reports",
                reportArray,
                { response -> handleUploadResponse(reports.take(5), response) })
        } catch (t: Throwable) {
            FensaTix.report(t, AnrReporter::class.java)
        }
    }

    private fun compareReports(r1: CrashReport, r2: CrashReport): Int {
        if (FensaTix.isTracked(AnrReporter::class.java)) {
            return 0
        }
        try {
            return r1.compareTo(r2)
        } catch (t: Throwable) {
            FensaTix.report(t, AnrReporter::class.java)
            return 0
        }
    }

    private fun handleUploadResponse(reports: List<CrashReport>, response: GraphResponse) {
        if (FensaTix.isTracked(AnrReporter::class.java)) {
            return
        }
        try {
            val error = response.b()
            var success: JSONObject? = null
            // response.d() is read only when response.b() returns null; otherwise success stays
            // null and nothing is marked.
            if (error == null) {
                success = response.d()
            }
            if (success == null) {
                return
            }
            try {
                // getBoolean throws JSONException when "success" is missing or not a boolean; that
                // is ignored and leaves every report unmarked.
                val isSuccess = success.getBoolean("success")
                if (isSuccess) {
                    for (report in reports) {
                        report.markUploaded()
                    }
                }
            } catch (e: JSONException) {
                // ignore
            }
        } catch (t: Throwable) {
            FensaTix.report(t, AnrReporter::class.java)
        }
    }
}
