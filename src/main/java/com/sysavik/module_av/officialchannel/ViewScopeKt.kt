/*
 * Lets a view carry a coroutine scope in its tag, falling back to ViewUtils.findViewScope when
 * none is stored.
 */
package com.sysavik.module_av.officialchannel

import android.view.View
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.showme.av.R
import kotlinx.coroutines.CoroutineScope

fun View.getPluginScope(): CoroutineScope? {
    // The as? cast gives null for a missing or non-scope tag, so after setPluginScope(null) the
    // fallback is used again.
    return (getTag(R.id.av_plugin_scope) as? CoroutineScope) ?: ViewUtils.findViewScope(this)
}

fun View.setPluginScope(scope: CoroutineScope?) {
    setTag(R.id.av_plugin_scope, scope)
}
