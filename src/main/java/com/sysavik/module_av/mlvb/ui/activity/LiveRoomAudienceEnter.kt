package com.sysavik.module_av.mlvb.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope

/**
 * Lets every plugin run its step before the room info is requested (the pay room plugin asks for
 * the room detail and hands it to showLiveShow).
 */
fun LiveRoomAudienceActivity.requestRoomInfo() {
    getLifecycleScope(lifecycle).launch(Dispatchers.Main) {
        pluginManager.notifyAllPluginSuspend { it.beforeReqRoomInfo() }
    }
}
