/*
 * A read-only contract: the current value, a write counter, and a collect that never returns, like
 * StateFlow.
 */
package com.sysavik.lib_common.util.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * 版本化的状态流，与_[StateFlow]_类似，额外提供版本号
 */
interface VerStateFlow<T> {

    val value: T

    fun getVersion(): Long

    suspend fun collect(collector: FlowCollector<T>): Nothing
}
