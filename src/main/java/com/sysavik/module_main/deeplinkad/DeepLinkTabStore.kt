/*
 * Holds the latest requested tab id in a versioned state flow. emitTabId turns null into an empty
 * string, which DeepLinkAdPlugin ignores.
 */
package com.sysavik.module_main.deeplinkad

import com.sysavik.lib_common.util.flow.MutableVerStateFlow
import com.sysavik.lib_common.util.flow.VerStateFlow

object DeepLinkTabStore {
    private val _stateFlow = MutableVerStateFlow("")

    val flow: VerStateFlow<String> = _stateFlow

    fun emitTabId(id: String?) {
        _stateFlow.tryEmit(id ?: "")
    }
}
