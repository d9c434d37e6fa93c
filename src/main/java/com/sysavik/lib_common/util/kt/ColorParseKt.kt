package com.sysavik.lib_common.util.kt

import android.graphics.Color

/**
 * 尝试转换为颜色值
 *
 * @receiver String
 * @return Int?
 */
fun String.parseColorOrNull(): Int? {
    return try {
        // Any parse failure, such as an unknown name or malformed hex, maps to null.
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }
}
