package com.sysavik.lib_common.util.kt

import org.greenrobot.eventbus.EventBus

fun c_2.registerSafely(subscriber: Any) {
    try {
        // Checks first so a second register is skipped; any thrown error is swallowed.
        if (!j(subscriber)) p(subscriber)
    } catch (e: Exception) {
    }
}


fun c_2.unregisterSafely(subscriber: Any) {
    try {
        // Only unregisters what is registered; errors are swallowed.
        if (j(subscriber)) r(subscriber)
    } catch (e: Exception) {
    }
}
