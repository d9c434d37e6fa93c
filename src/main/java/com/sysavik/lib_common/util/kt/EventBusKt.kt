/*
 * Registers or unregisters a subscriber only when its state differs, and swallows any exception
 * the bus throws.
 */
package com.sysavik.lib_common.util.kt

import org.greenrobot.eventbus.EventBus

fun EventBus.registerSafely(subscriber: Any) {
    try {
        if (!isRegistered(subscriber)) register(subscriber)
    } catch (e: Exception) {
    }
}


fun EventBus.unregisterSafely(subscriber: Any) {
    try {
        if (isRegistered(subscriber)) unregister(subscriber)
    } catch (e: Exception) {
    }
}
