/*
 * Opens a URI from any Context through a Router, setting the optional callback before navigating.
 */
@file:JvmName("UriNavigatorKt")

package com.sysavik.lib_common.util

import android.content.Context
import net.weltevo.runtime.Router

fun Context.open(uri: String, cb: ((Any) -> Unit)?) {
    val router = Router(uri, this)

    if (cb != null) {
        router.setCallback(cb)
    }

    router.navigate()

}
