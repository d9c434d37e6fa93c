/*
 * Reports uncaught crashes and uploads saved crash reports. enable is the entry point: when
 * c0_2.p() allows, it uploads stored reports, and then, only once, it puts a CrashReporter in
 * front of the current default handler. A qualifying crash is logged and sent as a report, then
 * passed on to the handler that was there before. An upload reads the crash files, keeps the valid
 * reports, sorts them and sends at most five; the valid reports are deleted only when the server
 * answers success.
 */
package crashreport

import android.util.Log
import androidx.annotation.RestrictTo
import com.facebook.GraphResponse
import com.facebook.c0_2
import com.facebook.internal.z0_2
import crashlog.CrashReport
import crashlog.CrashUtils
import crashlog.ErrorLogger
import org.json.JSONArray
import org.json.JSONException

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CrashReporter private constructor(private val previousHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (CrashUtils.shouldReport(e)) {
            ErrorLogger.log(e)
            CrashReport.Factory.report(e, CrashReport.CrashSource.CrashReport).send()
        }
        // Runs for every crash, reported or not, so the handler installed earlier still gets its
        // turn.
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        private val TAG: String = CrashReporter::class.java.canonicalName
        /**
         * A non-null value means this class has already installed itself, so a second enable does
         * not chain another reporter.
         */
        private var installedHandler: CrashReporter? = null

        @JvmStatic
        @Synchronized
        fun enable() {
            if (c0_2.p()) {
                uploadReports()
            }
            if (installedHandler != null) {
                Log.w(TAG, "Already enabled!")
                return
            }
            val existingHandler = Thread.getDefaultUncaughtExceptionHandler()
            installedHandler = CrashReporter(existingHandler)
            Thread.setDefaultUncaughtExceptionHandler(installedHandler)
        }

        private fun uploadReports() {
            if (z0_2.b0()) {
                return
            }
            val files = CrashUtils.getCrashFiles()
            val reports = ArrayList<CrashReport>(files.size)
            for (file in files) {
                reports.add(CrashReport.Factory.fromFile(file))
            }
            val validReports = ArrayList<CrashReport>()
            for (r in reports) {
                if (r.isValid()) {
                    validReports.add(r)
                }
            }
            validReports.sortWith { c, o2 -> compareReports(c, o2) }
            val reportsJson = JSONArray()
            // For example, eight valid reports send only the first five in compareTo order.
            for (i in 0 until Math.min(validReports.size, 5)) {
                reportsJson.put(validReports[i])
            }
            CrashUtils.upload("crash_reports", reportsJson) { response ->
                handleUploadResponse(validReports, response)
            }
        }

        private fun compareReports(c: CrashReport, o2: CrashReport): Int {
            return c.compareTo(o2)
        }

        /**
         * An error response, a missing body or success false leaves the files in place; a
         * JSONException, such as a missing success key, is swallowed the same way.
         */
        private fun handleUploadResponse(validReports: List<CrashReport>, response: GraphResponse) {
            try {
                if (response.error == null) {
                    val jsonObject = response.jsonObject
                    if (jsonObject != null) {
                        val wasSuccess = jsonObject.getBoolean("success")
                        if (wasSuccess) {
                            for (report in validReports) {
                                report.delete()
                            }
                        }
                    }
                }
            } catch (ignored: JSONException) {
            }
        }
    }
}
