/*
 * Parses timestamps with one fixed pattern via java.time, which needs API 26, so older devices
 * always get null.
 */
package time

import android.os.Build
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * description： ISO 时间解析器，API 26 以下返回 null
 */
object IsoDateParser {
    fun parseIsoDate(isoDate: String): ZonedDateTime? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pattern = "yyyy-MM-dd'T'HH:mm:ssZ"
            val formatter = DateTimeFormatter.ofPattern(pattern)
            // The Z letter accepts offsets like +0800, so a trailing literal Z or +08:00 throws
            // DateTimeParseException.
            ZonedDateTime.parse(isoDate, formatter)
        } else {
            null
        }
    }
}
