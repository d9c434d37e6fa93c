package com.sysavik.lib_common.util

/**
 * Values of 1,000,000 and above are divided by a million, formatted with 2 decimals and suffixed
 * "M"; smaller values use 0 decimals.
 */
fun Int.formatCount(): String {
    val num = this.toDouble()
    return when {
        num >= 1_000_000 -> "${NumberFormatUtils.formatNumWithComma((num / 1_000_000), 2)}M"
        else -> NumberFormatUtils.formatNumWithComma(num, 0)
    }
}
