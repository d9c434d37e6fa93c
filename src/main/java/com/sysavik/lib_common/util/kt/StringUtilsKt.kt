/*
 * Slices, splits and parses strings without throwing: failed parses return the input, and
 * out-of-range slices return null. replaceIndexed passes each match's running count to its
 * callback.
 */
package com.sysavik.lib_common.util.kt

import android.text.TextUtils

/**
 * A null string yields "0", the same text as a string whose hash is zero.
 */
fun String?.hashCodeText() = (this?.hashCode() ?: 0).toString()

inline fun String.replaceIndexed(
    old: String,
    ignoreCase: Boolean = false,
    onGetNew: (Int) -> String,
): String = buildString {
    var i = 0
    var j = 0
    while (true) {
        // An empty old matches before every char and at the end, as String.replace does: "ab" gives
        // new, a, new, b, new.
        val index = this@replaceIndexed.indexOf(old, i, ignoreCase)
        if (index < 0)
            break
        append(substringOrNull(i, index) ?: "")
        append(onGetNew(j))

        // Skipping past old keeps matches from overlapping: replacing "aa" in "aaa" gives the new
        // text followed by the trailing "a".
        i = index + old.length
        j++
        if (old.isEmpty() && i == this@replaceIndexed.length) break
        if (old.isEmpty()) append(this@replaceIndexed[i++])
    }
    append(substringFromOrNull(i) ?: "")
}

/**
 * 按最先出现的key依次切分字符串，block返回false时停止
 */
inline fun String.splitByKeys(
    vararg keys: String,
    ignoreCase: Boolean = false,
    block: (
        key: String,
        value: String,
        index: Int
    ) -> Boolean?,
) {
    var beginIndex = 0
    while (true) {
        var minIndex = Int.MAX_VALUE
        var key = ""
        var index = -1
        for (i in 0..<keys.size) {
            val indexOf = indexOf(keys[i], beginIndex, ignoreCase)
            // The strict comparison keeps the key listed earlier when two keys start at the same
            // index.
            if (indexOf >= 0 && minIndex > indexOf) {
                minIndex = indexOf
                key = keys[i]
                index = i
            }
        }
        if (minIndex == Int.MAX_VALUE) {
            // The piece after the last key goes to block with an empty key and index -1, and its
            // result is ignored.
            block("", substring(beginIndex, length), -1)
            return
        }
        val b = block(key, substring(beginIndex, minIndex), index)
        if (b == false) {
            return
        }
        beginIndex = minIndex + keys[index].length
    }
}

/**
 * 按字符宽度计算字符串截取，中文计1，其他字符计0.5
 */
fun String.truncateByWidth(charSize: Int): String? {
    val regex = Regex("[\\u4e00-\\u9fa5]")//是否是中文
    var charLen = 0.0
    val strLen = length
    for (i in 0..<strLen) {
        val char = substring(i, i + 1)
        if (regex.matches(char)) {
            //是中文
            charLen++
        } else {
            charLen += 0.5
        }
        // With charSize 2, "ab中" reaches a width of 2 at the third char and is returned whole. A
        // string that never reaches charSize gives null, not itself.
        if (charLen >= charSize) {
            //达到指定宽度，直接截取并且返回
            return substring(0, i + 1)
        }
    }
    return null
}

fun String.substringFromOrNull(beginIndex: Int) =
    try {
        substring(beginIndex)
    } catch (e: Exception) {
        null
    }

fun String.substringOrNull(beginIndex: Int, endIndex: Int) =
    try {
        substring(beginIndex, endIndex)
    } catch (e: Exception) {
        null
    }

fun String.parseNumberOrString(): Any {
    return if (TextUtils.isEmpty(this)) {
        this
    } else if (contains(".")) {
        // A dotted value such as "1.5" becomes a Float, while an unparseable one such as "1.2.3"
        // stays the original string.
        toDoubleOrNull()?.toFloat() ?: this
    } else {
        toLongOrNull() ?: this
    }
}
