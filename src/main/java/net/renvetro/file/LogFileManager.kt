package net.renvetro.file

import java.io.File

/** The log files of one dispatcher (e.g. OkLogFileDispatcher.getLogFiles()), as LogUploader takes them. */
typealias LogFileManager = List<File>

/**
 * Zips the files written nearest to [timeRange]'s start into [zipFile], at most [maxSize] bytes of
 * them, plus [externalFiles] beyond that limit; returns the files that went into the archive.
 */
fun LogFileManager.exportLogs(externalFiles: List<File>, maxSize: Long, timeRange: TimeRange, zipFile: File): List<File> =
    toTypedArray().sortByLastModifiedTimePoint(timeRange.startTime).toZipFileByMaxSize(zipFile, maxSize, externalFiles)
