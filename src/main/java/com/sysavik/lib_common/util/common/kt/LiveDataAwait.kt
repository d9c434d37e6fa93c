package com.sysavik.lib_common.util.common.kt

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first

/**
 * Suspends until the LiveData holds a value that [predicate] accepts (the current value counts)
 * and returns that value.
 */
suspend fun <T> LiveData<T>.awaitMatching(predicate: (T?) -> Boolean): T = asFlow().first { predicate(it) }
