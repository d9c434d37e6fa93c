/*
 * Abstract base for plugins bound to HomeFragmentNew, adding an onReady hook that does nothing
 * unless a subclass overrides it.
 */
package com.sysavik.module_main.home.plugins

import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.functionplugin.BaseFragmentPlugin
import com.sysavik.module_main.home.HomeFragmentNew

@StabilityInferred(parameters = 0)
abstract class BaseHomeFragmentNewPlugin(fragment: HomeFragmentNew) : BaseFragmentPlugin<HomeFragmentNew>(
    fragment
) {

    open fun onReady() {}
}
