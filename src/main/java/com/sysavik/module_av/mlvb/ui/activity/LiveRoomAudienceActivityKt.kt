/*
 * Runs a main-thread coroutine in the activity's lifecycle scope that calls
 * notifyAllPluginSuspend, which passes each plugin to the block; error becomes true if any plugin
 * reports it is not ready.
 */
package com.sysavik.module_av.mlvb.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope

class LiveRoomAudienceActivityKt(private val activity: LiveRoomAudienceActivity) {
    fun geLiveShowEntityHook() {
        getLifecycleScope(activity.lifecycle).launch(Dispatchers.Main) {
            var error = false
            activity.pluginManager.notifyAllPluginSuspend {
                if (!it.isReady()) {
                    error = true
                }
            }
            if (error) {
                return@launch
            }
        }
    }
}
