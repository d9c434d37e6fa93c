/*
 * Cache helpers that skip null keys on reads and skip null keys or values on writes.
 */
package com.sysavik.lib_common.util.kt

import android.util.LruCache

fun <K, V> LruCache<K, V?>.getOrNull(key: K?) = key?.let { this[it] }

inline fun <K, V> LruCache<K, V>.putIfNotNull(key: K?, v: V?) {
    if (key != null && v != null) put(key, v)
}
