/*
 * Callback reporting that a live show became blocked or unblocked.
 */
package com.sysavik.module_av.lantaren.mini

import com.sysavik.lib_common.bean.LiveShowEntity

interface MiniRoomListener {
    fun onLiveShowBlockChanged(ls: LiveShowEntity, isBlock: Boolean)
}
