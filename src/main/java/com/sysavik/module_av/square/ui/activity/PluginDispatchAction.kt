/*
 * Stateless function object that triggers setup on the post detail plugin it is applied to.
 */
package com.sysavik.module_av.square.ui.activity

import com.sysavik.module_av.square.ui.plugins.postdetailactivity.BasePostDetailActivityPlugin

internal object PluginDispatchAction : (BasePostDetailActivityPlugin) -> Unit {
    override fun invoke(plugin: BasePostDetailActivityPlugin) {
        plugin.onPostDetailSetup()
    }
}
