package extensions

/**
 * The substring from startIndex (inclusive) to endIndex (exclusive), or null when the range does
 * not lie inside the string.
 */
fun String.substringRangeOrNull(startIndex: Int, endIndex: Int): String? =
    if (startIndex in 0..endIndex && endIndex <= length) substring(startIndex, endIndex) else null
