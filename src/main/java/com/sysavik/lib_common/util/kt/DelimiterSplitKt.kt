package com.sysavik.lib_common.util.kt

/** One piece of a string cut at its delimiters: its place among the pieces and its text. */
class DelimitedPiece(val index: Int, val substring: String)

/**
 * Cuts the string at every occurrence of any of [delimiters] and hands each piece, in reading order,
 * to [action]: the text runs between delimiters (empty runs skipped) with a null delimiter, and each
 * delimiter found with itself. E.g. "a[icon]b" with "[icon]": (0, "a", null), (1, "[icon]", "[icon]"),
 * (2, "b", null).
 */
inline fun String.splitByDelimiters(vararg delimiters: String, action: (DelimitedPiece, String?) -> Any?) {
    var index = 0
    var start = 0
    while (start < length) {
        var found = -1
        var delimiter: String? = null
        for (d in delimiters) {
            val at = if (d.isEmpty()) -1 else indexOf(d, start)
            if (at >= 0 && (found < 0 || at < found)) {
                found = at
                delimiter = d
            }
        }
        if (found < 0 || delimiter == null) {
            action(DelimitedPiece(index, substring(start)), null)
            return
        }
        if (found > start) action(DelimitedPiece(index++, substring(start, found)), null)
        action(DelimitedPiece(index++, delimiter), delimiter)
        start = found + delimiter.length
    }
}
