package com.sysavik.lib_common.util

/** True when both hold the same elements, in any order (as many of each). */
fun <T> Collection<T>.containsSameElements(other: Collection<T>): Boolean =
    size == other.size && groupingBy { it }.eachCount() == other.groupingBy { it }.eachCount()
