package com.sysavik.lib_common.util

import android.content.Context

/** Looks resources up by name in the app package; 0 when there is no such resource. */
object ResourceUtils2 {
    @JvmStatic
    fun getDimenId(context: Context?, name: String): Int =
        (context ?: AppContext.getContext()).let { it.resources.getIdentifier(name, "dimen", it.packageName) }

    @JvmStatic
    fun getDrawableResId(context: Context?, name: String): Int =
        (context ?: AppContext.getContext()).let { it.resources.getIdentifier(name, "drawable", it.packageName) }
}
