package com.sysavik.lib_common.util.kt

/**
 * True only for exactly 1.
 */
val Int.isOne get() = this == 1

/**
 * Runs block with this value when it is at least min (e.g. an index found by indexOfFirst).
 */
inline fun Int.ifAtLeast(min: Int, block: (Int) -> Unit) {
    if (this >= min) block(this)
}
