/*
 * Gives one process-wide StateManager, built lazily on the first getInstance call, carrying a
 * mutable enabled flag that starts true.
 */
package com.sysavik.module_av.mlvb.manager

/**
 * 状态管理器
 */
class StateManager {

    private object StateManagerFactory : () -> StateManager {
        override fun invoke() = StateManager()
    }

    var enabled: Boolean = true

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls share one
         * instance.
         */
        private val instance: Lazy<StateManager> =
            lazy(StateManagerFactory)

        fun getInstance() = instance.value
    }
}
