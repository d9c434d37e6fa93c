package com.sysavik.lib_common.view.dialog

import androidx.compose.runtime.internal.StabilityInferred

/**
 * desc:
 *  单例类 用于 统计loading的请求下载 调用
 *  调用 acquire() + 1 ，多次调用 5 次，所以 count等于 5
 *  调用 release() - 1 ，调用一次后 ，count = 4
 *  当 count = 0 时 ，因为此时 已全部调用 结束，所以隐藏进度条
 */
@StabilityInferred(parameters = 0)
class LoadingCounter {

    @Volatile
    private var count = 0
    private var listener: OnLoadingChangeListener? = null

    /**
     * 释放请求
     */
    fun release() {
        synchronized(this) {
            // Extra release calls are ignored once count is zero, so count never goes below zero
            // and the next acquire still reaches zero on release.
            if (count <= 0) return
            count--
            if (count == 0) {
                listener?.onHide()
            }
        }
    }

    /**
     * 发起请求请求
     */
    fun acquire() {
        synchronized(this) {
            // onShow fires on every acquire, not only on the step from zero to one.
            count++
            listener?.onShow()
        }
    }

    /**
     * 重置
     */
    fun reset() {
        synchronized(this) {
            // Reset does not call onHide, so a visible loading stays until the listener is driven
            // some other way.
            count = 0
        }
    }

    /**
     * 设置 显示监听
     */
    fun setListener(listener: OnLoadingChangeListener?) {
        // Set outside the lock; the listener is a single slot, so a later call replaces the
        // earlier one.
        this.listener = listener
    }


    companion object {
        /**
         * Lazily created on first access; lazy defaults to synchronized, so every caller gets the
         * same counter.
         */
        private val instanceLazy = lazy { LoadingCounter() }
        val instance: LoadingCounter by instanceLazy
    }
}
