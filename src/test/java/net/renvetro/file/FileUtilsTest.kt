/*
 * Tests the extensions that pick dated log files and zip them under a size cap, on files made in a
 * TemporaryFolder. Dates come from the part of a name after the given prefix, read with a UTC
 * yyyy-MM-dd format, so names and range bounds agree to the day. In the zip test the cap is 1,000
 * bytes: a.log fits, b.log is predicted over it so packing stops there and c.log is left out,
 * device.txt is added anyway and the file that does not exist is skipped.
 */
package net.renvetro.file

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** Picking the log files of a time range and packing them into a size-capped zip for upload. */
class FileUtilsTest {
  @get:Rule val tmp = TemporaryFolder()

  private val format = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

  private fun log(name: String, bytes: Int) = tmp.newFile(name).apply { writeBytes(ByteArray(bytes) { 'x'.code.toByte() }) }

  @Test
  fun selectsLogsByNameDateRangeAndSortsThem() {
    val files = arrayOf(
      log("app_2026-12-03.log", 1), log("app_2026-12-01.log", 1),
      log("app_2026-12-05.log", 1), log("app_broken.log", 1)
    )
    // Both bounds count as inside: 12-01 and 12-03 are picked, 12-05 and the unparsable name are
    // not.
    val range = TimeRange(format.parse("2026-12-01")!!.time, format.parse("2026-12-03")!!.time)
    val picked = files.toList().filterByFileNameDateRange(range, "app_", format)
    assertEquals(setOf("app_2026-12-01.log", "app_2026-12-03.log"), picked.map { it.name }.toSet())

    // an unparsable name counts as the oldest
    assertEquals(
      listOf("app_2026-12-05.log", "app_2026-12-03.log", "app_2026-12-01.log", "app_broken.log"),
      files.sortByFileNameDate("app_", format, desc = true).map { it.name }
    )
  }

  @Test
  fun zipStopsAtFirstFileOverTheCapButAlwaysAddsExternalFiles() {
    val small = log("a.log", 100)
    val big = log("b.log", 10_000) // predicted 1,500 compressed bytes
    val later = log("c.log", 100)
    val extra = log("device.txt", 50)
    val missing = File(tmp.root, "gone.txt")
    val zip = File(tmp.root, "out/logs.zip")

    val added = listOf(small, big, later).toZipFileByMaxSize(zip, 1_000, listOf(extra, missing))

    assertEquals(listOf(small, extra), added)
    ZipFile(zip).use { z -> assertEquals(listOf("a.log", "device.txt"), z.entries().toList().map { it.name }) }
    // With no log files nothing is packed and the result is empty, even though an extra file is
    // given.
    assertEquals(emptyList<File>(), emptyList<File>().toZipFileByMaxSize(File(tmp.root, "none.zip"), 1_000, listOf(extra)))
  }
}
