/*
 * Base for MainActivity plugins that ties EventBus registration to the plugin's lifecycle and
 * offers a no-op handleNewIntent hook.
 */
package com.sysavik.module_main.plugin

import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.functionplugin.BaseActivityPlugin
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.util.kt.unregisterSafely
import com.sysavik.module_main.MainActivity
import org.greenrobot.eventbus.EventBus

@StabilityInferred(parameters = 0)
open class BaseMainActivityPlugin(val activity: MainActivity) : BaseActivityPlugin<MainActivity>(activity) {

    override fun onCreate() {
        super.onCreate()
        // Subclasses that override onCreate must call super, or their event handlers never get
        // registered.
        EventBus.getDefault().registerSafely(this)
    }

    /**
     * Paired with onCreate; skipping super here leaves this plugin registered with EventBus after
     * destruction.
     */
    override fun onDestroy2() {
        super.onDestroy2()
        EventBus.getDefault().unregisterSafely(this)
        BusRegistry.unregister(this)
    }

    open fun handleNewIntent(intent: Intent) {}
}
