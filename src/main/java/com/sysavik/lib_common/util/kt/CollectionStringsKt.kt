package com.sysavik.lib_common.util.kt

/**
 * 将列表中的元素联结为字符串，最多处理[maxCount]个，为0时不限制
 *
 * @param maxCount Int
 * @param block Function2<Int, T, String?>?
 * @receiver List<T>
 * @return String
 */
inline fun <reified T : Any> List<T>.joinLimited(
    maxCount: Int,
    noinline block: ((index: Int, T) -> String?)?
): String {
    val sb = StringBuilder()
    run {
        forEachIndexed { index, t ->
            if (maxCount == 0 || index < maxCount) {
                // Items are appended with no separator; a null from block falls back to the item
                // itself.
                sb.append(block?.invoke(index, t) ?: t)
            } else {
                // Leaves the whole loop once maxCount items are taken; a negative maxCount yields
                // an empty string.
                return@run
            }
        }
    }
    return sb.toString()
}

/**
 * 将列表中的元素以"|"联结为字符串，最多处理[maxCount]个，为0时不限制
 *
 * @param maxCount Int
 * @param block Function2<Int, T, String?>?
 * @receiver List<T>
 * @return String
 */
inline fun <reified T : Any> List<T>.joinPiped(
    maxCount: Int,
    noinline block: ((index: Int, T) -> String?)?
): String {
    val sb = StringBuilder()
    run {
        forEachIndexed { index, t ->
            if (maxCount == 0 || index < maxCount) {
                if (index > 0) {
                    // The separator goes before every item but the first, so no trailing "|"
                    // appears.
                    sb.append("|")
                }
                sb.append(block?.invoke(index, t) ?: t)
            } else {
                return@run
            }
        }
    }
    return sb.toString()
}

/**
 * 将Map中的条目联结为"[..][..]"形式的字符串，最多处理[maxCount]个，为0时不限制
 *
 * @param maxCount Int
 * @param block Function3<Int, K, T, String?>
 * @receiver Map<K, T>
 * @return String
 */
inline fun <K, T : Any> Map<K, T>.joinEntries(
    maxCount: Int,
    crossinline block: (index: Int, K, T) -> String?
): String {
    val sb = StringBuilder("[")
    run {
        // Order follows the map's own entry order, so the kept entries depend on the map type.
        entries.forEachIndexed { index, entry ->
            if (index > 0) {
                sb.append("][")
            }
            // A null from block still leaves an empty "[]" pair for that entry.
            block(index, entry.key, entry.value)?.let { sb.append(it) }
            // Checked after appending, so maxCount 2 emits exactly two bracketed entries.
            if (maxCount != 0 && index + 1 >= maxCount) {
                return@run
            }
        }
    }
    sb.append("]")
    return sb.toString()
}

/**
 * Gives null for both a null and an empty collection, so callers need one check.
 */
fun <T : Collection<R>, R> T?.nullIfEmpty(): T? =
    this?.let { if (it.isNotEmpty()) this else null }
