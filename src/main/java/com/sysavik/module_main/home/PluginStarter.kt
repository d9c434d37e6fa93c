/*
 * Calls onReady on the plugin it receives, as a reusable function value.
 */
package com.sysavik.module_main.home

import com.sysavik.module_main.home.plugins.BaseHomeFragmentNewPlugin

internal object PluginStarter : (BaseHomeFragmentNewPlugin) -> Unit {
    override fun invoke(it: BaseHomeFragmentNewPlugin) {
        it.onReady()
    }
}
