/*
 * Gives library code static-style access to the application object held by activity.AppContext, so
 * it can reach a Context, Resources or the debuggable flag without being handed one. Each getter
 * asks BaseApplication.getInstance() again on every call, so these accessors depend on that
 * instance already existing.
 */
package com.sysavik.lib_common.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import activity.AppContext as BaseApplication

@SuppressLint("StaticFieldLeak")
object AppContext {
    fun getApplication(): Application {
        return BaseApplication.getInstance()
    }

    fun getContext(): Context {
        return BaseApplication.getInstance()
    }

    fun getInstance(): AppContext = this

    /**
     * The JvmName renames here and below keep each property getter from clashing with the
     * getInstance, getContext and getApplication functions, which have the same JVM signatures.
     */
    val instance: AppContext
        @JvmName("instanceValue") get() = this

    val context: Context
        @JvmName("contextValue") get() = getContext()

    val applicationContext: Context
        get() = getContext()

    val application: Application
        @JvmName("applicationValue") get() = getApplication()

    val app: Application
        get() = getApplication()

    val resources: android.content.res.Resources
        get() = getContext().resources

    /**
     * Worked out once, on first access, from the FLAG_DEBUGGABLE bit of the installed package. A
     * missing package info, a missing applicationInfo or any thrown error yields false.
     */
    val isDebuggable: Boolean by lazy {
        try {
            val pi =
                getContext().packageManager.getPackageInfo(getContext().packageName, 0)
            if (pi != null) {
                val applicationInfo = pi.applicationInfo
                return@lazy applicationInfo != null && applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            }
        } catch (e: Throwable) {
            Log.e("AppContext", "IsDebug() error", e)
        }
        return@lazy false
    }
}
