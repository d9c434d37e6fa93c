/*
 * Android file helpers for closing streams, decoding hex, ordering and filtering files by
 * modification time or by a date parsed from the file name, reading a file in blocks, and zipping.
 * fileNameToDate feeds both name-based sorting and range filtering. A name that does not parse
 * maps to time 0, so it sorts as oldest and falls outside any range that starts later.
 * okForEachBlock is the read path for both zip writers. toZipFileByMaxSize checks a predicted size
 * before each file and the written length after it, then appends externalFiles with no limit.
 */
package net.renvetro.file

import android.os.Build
import android.util.Log
import okio.buffer
import okio.source
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.ParseException
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.abs

/**
 * Fallback date (time 0) returned by fileNameToDate when a name cannot be parsed.
 */
private val epoch = Date(0)

/**
 * 关闭流；若已有异常[cause]，关闭时的异常作为被抑制异常附加到[cause]上
 */
fun Closeable?.closeFinally(cause: Throwable?): Any = when {
    // A null receiver does nothing. The declared type is Any because the branches yield Unit or
    // the catch blocks' values.
    this == null -> Unit
    cause == null -> try {
        close()
    } catch (closeException: Throwable) {
        Log.e("FileUtils", "closeFinally error", closeException)
    }
    else -> try {
        close()
    } catch (closeException: Throwable) {
        // addSuppressed exists only from API 19. On older devices the close failure is only
        // logged, and the original cause is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            cause.addSuppressed(closeException)
        } else {
            Log.e("FileUtils", "closeFinally error", closeException)
        }
    }
}

fun String.decodeHex(): ByteArray {
    // An odd length throws IllegalStateException. Non-hex characters make toInt(16) throw
    // NumberFormatException. For example, "0aff" splits into "0a" and "ff", which give 10 and 255,
    // and 255 becomes byte -1.
    check(length % 2 == 0) { "Must have an even length" }
    return chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()
}

fun File.deleteWithoutException(): Boolean {
    // Returns false when delete fails or throws, for example with a SecurityException.
    return runCatching { delete() }.getOrNull() ?: false
}

fun Array<File>.sortByLastModifiedTimePoint(timePoint: Long): List<File> {
    return when {
        isEmpty() -> emptyList()
        else -> toMutableList().apply {
            sortWith { lhs, rhs ->
                when {
                    // Orders files nearest to timePoint first. With timePoint 1000, files modified
                    // at 900 and 1200 are 100 and 200 away, so the 900 file comes first. Ties keep
                    // their input order because sortWith is stable.
                    abs(lhs.lastModified() - timePoint) < abs(rhs.lastModified() - timePoint) -> -1
                    abs(lhs.lastModified() - timePoint) > abs(rhs.lastModified() - timePoint) -> 1
                    else -> 0
                }
            }
        }
    }
}

fun Array<File>.sortByFileNameDateTimePoint(
    timePoint: Long,
    prefix: String,
    dateFormat: DateFormat
): List<File> {
    return when {
        isEmpty() -> emptyList()
        else -> toMutableList().apply {
            sortWith { lhs, rhs ->
                when {
                    // Same nearest-first order, using the date from the name. An unparsable name
                    // counts as time 0, so its distance equals timePoint itself.
                    abs(lhs.fileNameToDate(prefix, dateFormat).time - timePoint) < abs(
                        rhs.fileNameToDate(prefix, dateFormat).time - timePoint
                    ) -> -1
                    abs(lhs.fileNameToDate(prefix, dateFormat).time - timePoint) > abs(
                        rhs.fileNameToDate(prefix, dateFormat).time - timePoint
                    ) -> 1
                    else -> 0
                }
            }
        }
    }
}

fun Array<File>.sortByLastModified(desc: Boolean): List<File> {
    return when {
        isEmpty() -> emptyList()
        else -> toMutableList().apply {
            sortWith { lhs, rhs ->
                when {
                    // desc reverses the comparison, so the newest file comes first.
                    desc -> {
                        when {
                            lhs.lastModified() < rhs.lastModified() -> 1
                            lhs.lastModified() > rhs.lastModified() -> -1
                            else -> 0
                        }
                    }
                    else -> {
                        when {
                            lhs.lastModified() < rhs.lastModified() -> -1
                            lhs.lastModified() > rhs.lastModified() -> 1
                            else -> 0
                        }
                    }
                }
            }
        }
    }
}

/**
 * 按块读取文件，每读到一块就交给[action]处理
 *
 * @param blockSize 块大小，最小为512
 */
fun File.okForEachBlock(blockSize: Int = 4096, action: (buffer: ByteArray, bytesRead: Int) -> Unit) {
    // Requests below 512 are raised to 512. The one buffer is reused for every block, so action
    // must consume the first bytesRead bytes before it returns.
    val buffer = ByteArray(blockSize.coerceAtLeast(512))
    source().buffer().use { input ->
        while (true) {
            val bytesRead = input.read(buffer)
            // okio's read returns -1 at end of input, which ends the loop.
            if (bytesRead <= 0) {
                break
            }
            action(buffer, bytesRead)
        }
    }
}

fun File.toZipFile(
    targetDir: File,
    targetFileName: String = "$nameWithoutExtension.zip"
) {
    val targetZipFile = File(targetDir, targetFileName)
    if (targetZipFile.exists()) {
        // An existing archive is replaced; the delete result is ignored.
        targetZipFile.delete()
    }
    // Writes one entry named after the source file. The target directory must already exist.
    val outputStream = ZipOutputStream(FileOutputStream(targetZipFile))
    outputStream.use {
        outputStream.putNextEntry(ZipEntry(name))
        okForEachBlock { buffer, bytesRead ->
            outputStream.write(buffer, 0, bytesRead)
        }
        outputStream.closeEntry()
    }
}

/**
 * 按文件名中的日期筛选出位于时间范围内的文件
 *
 * @param prefix            处理的日志文件名前缀
 */
fun Collection<File>.filterByFileNameDateRange(
    timeRange: TimeRange,
    prefix: String,
    dateFormat: DateFormat
): List<File> {
    return when {
        isEmpty() -> emptyList()
        else -> filter {
            val fileTime = it.fileNameToDate(
                prefix = prefix,
                dateFormat = dateFormat
            ).time
            // Both ends of the range are inclusive, compared in epoch milliseconds.
            fileTime >= timeRange.startTime && fileTime <= timeRange.endTime
        }
    }
}

fun Array<File>.sortByFileNameDate(
    prefix: String,
    dateFormat: DateFormat,
    desc: Boolean
): List<File> {
    return when {
        isEmpty() -> emptyList()
        else -> toMutableList().apply {
            sortWith { lhs, rhs ->
                when {
                    desc -> {
                        when {
                            lhs.fileNameToDate(prefix, dateFormat) < rhs.fileNameToDate(
                                prefix,
                                dateFormat
                            ) -> 1
                            lhs.fileNameToDate(prefix, dateFormat) > rhs.fileNameToDate(
                                prefix,
                                dateFormat
                            ) -> -1
                            else -> 0
                        }
                    }
                    else -> {
                        when {
                            lhs.fileNameToDate(prefix, dateFormat) < rhs.fileNameToDate(
                                prefix,
                                dateFormat
                            ) -> -1
                            lhs.fileNameToDate(prefix, dateFormat) > rhs.fileNameToDate(
                                prefix,
                                dateFormat
                            ) -> 1
                            else -> 0
                        }
                    }
                }
            }
        }
    }
}

fun File.fileNameToDate(prefix: String, dateFormat: DateFormat): Date {
    // If prefix is absent, substringAfter returns the whole name. For example, prefix "app-" and
    // name "app-x.txt" leave "x" to parse.
    val dateString = nameWithoutExtension.substringAfter(prefix)
    return try {
        // ParseException from a non-matching string yields the epoch fallback rather than an
        // error.
        dateFormat.parse(dateString)
    } catch (e: ParseException) {
        epoch
    }
}

/**
 * 创建一个不超过指定大小[maxFileSize]的ZIP文件，并从提供的文件列表中添加文件
 *
 * @param targetZipFile 生成的zip文件
 * @param maxFileSize 生成压缩文件的大小上限
 * @param externalFiles 在大小限制之外追加到压缩文件的文件
 * @receiver 需要压缩的文件集合
 * @return 已经添加到压缩文件的文件列表
 */
fun Collection<File>.toZipFileByMaxSize(
    targetZipFile: File,
    maxFileSize: Long,
    externalFiles: List<File>
): List<File> {
    // 如果文件列表为空，直接返回空列表
    if (isEmpty()) return emptyList()

    // 如果目标压缩文件已经存在，删除并重新创建
    if (targetZipFile.exists()) {
        // The archive is recreated empty. Parent directories are created only when the file did
        // not already exist.
        targetZipFile.delete()
        targetZipFile.createNewFile()
    } else {
        targetZipFile.parentFile?.mkdirs()
        targetZipFile.createNewFile()
    }

    // 添加到压缩文件的文件列表
    val addFileList: MutableList<File> = mutableListOf()

    // 打开输出流，创建压缩文件
    val fileOutputStream = FileOutputStream(targetZipFile)
    val zipOutputStream = ZipOutputStream(fileOutputStream)

    // 遍历文件列表，逐个添加文件直到预计或实际大小超出最大限制
    zipOutputStream.use {
        for (file in this) {
            // The check runs before writing. With maxFileSize 1000 and 200 bytes on disk, a
            // 4000-byte log predicts 600, and 800 ≤ 1000, so it is added. A 1000-byte .zip
            // predicts 1200 and stops the loop.
            if (file.predictCompressedSize() + targetZipFile.length() > maxFileSize) {
                break
            }
            val add = file.addFileToZipWithAddFileList(zipOutputStream, addFileList)
            // The file that pushes the length over the limit has already been written and listed.
            // It stays in the archive; only later files are skipped.
            val sizeExceeded = add && targetZipFile.length() > maxFileSize
            if (sizeExceeded) {
                break
            }
        }
        // External files bypass the size limit and are included in the returned list.
        externalFiles.forEach { externalFile ->
            externalFile.addFileToZipWithAddFileList(zipOutputStream, addFileList)
        }

        // 添加完所有文件后，关闭当前的 ZIP 条目
        zipOutputStream.closeEntry()
    }
    // Lists the added files in write order, with external files last.
    return addFileList
}

/**
 * 将文件添加到zip文件，并添加到addFileList
 *
 * @param zipOutputStream 进行写入
 */
private fun File.addFileToZipWithAddFileList(
    zipOutputStream: ZipOutputStream,
    addFileList: MutableList<File>
): Boolean {
    // A missing file adds nothing and returns false, so the caller skips its post-write size
    // check. Each putNextEntry closes the previous entry.
    if (!exists()) return false
    // 第一步，创建压缩条目并设置名称
    zipOutputStream.putNextEntry(ZipEntry(name))
    // 第二步，写入压缩文件
    okForEachBlock { buffer, bytesRead ->
        zipOutputStream.write(buffer, 0, bytesRead)
    }
    // The file is recorded only after its contents are fully written.
    addFileList += this@addFileToZipWithAddFileList
    return true
}

/**
 * 该函数用于预测给定文件压缩后的大小。
 * @receiver 需要预测压缩后的文件
 */
fun File.predictCompressedSize(): Long {
    return when {
        // A .zip file is assumed already compressed and counted at full length. Other files are
        // estimated at 15%, so 10000 bytes predicts 1500.
        name.endsWith(".zip") -> length()
        else -> (length() * 0.15f).toLong()
    }
}
