/*
 * Wraps a MutableStateFlow with an atomic counter starting at 1. Each emit and each successful
 * tryEmit raises the counter, so readers can spot writes by comparing versions.
 */
package com.sysavik.lib_common.util.flow

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 可设置值，自增版本的状态流
 * @param initV 初始值
 */
class MutableVerStateFlow<T>(initV: T) : VerStateFlow<T> {

    /**
     * 每次设置值时增加
     */
    private val version = AtomicLong(1)

    /**
     * 原生状态流
     */
    private val state = MutableStateFlow(initV)

    override val value: T get() = state.value

    override fun getVersion(): Long = version.get()

    suspend fun emit(value: @UnsafeVariance T) {
        // The version rises before the value is stored, and it rises even when an equal value is
        // conflated and collectors are not notified.
        version.incrementAndGet()
        state.emit(value)
    }

    fun tryEmit(value: @UnsafeVariance T): Boolean {
        // The counter rises only when tryEmit reports success.
        return state.tryEmit(value).also { if (it) version.incrementAndGet() }
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        state.collect(collector)
    }
}
