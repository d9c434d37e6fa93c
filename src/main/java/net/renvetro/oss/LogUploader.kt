package net.renvetro.oss

import android.content.Context
import androidx.annotation.WorkerThread
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import net.renvetro.file.LogFileManager
import net.renvetro.file.exportLogs
import net.renvetro.file.TimeRange

class LogUploader(private val ossManager: OssUploader) {

    /**
     * Extract and upload logs.
     */
    @WorkerThread
    suspend fun upload(
        context: Context,
        logFileManagers: List<Pair<LogFileManager, Long>>,
        externalFiles: List<File>,
        timeRange: TimeRange,
        bucket: String,
        objectKeyPrefix: String,
    ): OssUploadResult? {
        uploadLogger.info("upload $logFileManagers $externalFiles $timeRange $bucket $objectKeyPrefix")

        // At least one manager is required, because the last one is handled apart from the rest;
        // with zero entries nothing is exported and null is returned.
        if (logFileManagers.size < 1) {
            uploadLogger.warn("logFileManagers.size is ${logFileManagers.size}")
            return null
        }

        // Both formatters use the device's default time zone, so datePath and zipPrefix follow
        // local time.
        val timestampFormatter = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS")
        val dayFormatter = SimpleDateFormat("yyyy_MM_dd")
        val zipPrefix = timestampFormatter.format(Date())
        val datePath = dayFormatter.format(Date())
        val uuid = UUID.randomUUID()
        // Every manager writes into this same zip, so one archive holds all the exports.
        val zipFile = File(context.cacheDir, "oss/$zipPrefix.zip")

        // Each of these is given no extra files; what they return is passed on to the last
        // manager.
        val otherFiles = logFileManagers.take(logFileManagers.size - 1)
            .map { (manager, value) -> manager.exportLogs(emptyList(), value, timeRange, zipFile) }
            .flatten()
        // The last manager also gets the external files and the files returned by the others.
        val (lastManager, lastValue) = logFileManagers.last()
        val logPaths = lastManager.exportLogs(externalFiles + otherFiles, lastValue, timeRange, zipFile)
        uploadLogger.info("upload files $logPaths")
        // Example key: android/com.example/2024_01_02/pre_2024_01_02_03_04_05_006_<uuid>.zip; the
        // uuid keeps names apart within the same millisecond.
        val key = "android/${context.packageName}/$datePath/${objectKeyPrefix}_${zipPrefix}_$uuid.zip"
        return ossManager.uploadObject(key, zipFile.absolutePath, bucket, null)
    }
}
