package com.sysavik.lib_common.util.kt

/**
 * True only for exactly 1.
 */
val Int.isOne get() = this == 1
