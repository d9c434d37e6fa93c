package com.sysavik.lib_common.util

/** Whether this is a debuggable (development) build of the app; debug tools check it. */
object DebugUtil {
    @JvmStatic
    fun isDebuggable(): Boolean = AppContext.isDebuggable

    @JvmStatic
    fun isDebug(): Boolean = isDebuggable()

    @JvmStatic
    fun isDebugBuild(): Boolean = isDebuggable()

    @JvmStatic
    fun isRelease(): Boolean = !isDebuggable()
}
