/*
 * Runs each dispatched block in a new GlobalScope coroutine without waiting for it.
 */
package com.sysavik.lib_common.ibus

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AsyncDispatcher {
    fun dispatch(block: () -> Unit) {
        GlobalScope.launch {
            block()
        }
    }
}
