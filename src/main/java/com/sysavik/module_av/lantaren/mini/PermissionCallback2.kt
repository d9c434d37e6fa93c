/*
 * Permission result that starts room recording on success, and only when speaking is allowed;
 * failure does nothing.
 */
package com.sysavik.module_av.lantaren.mini

import com.sysavik.lib_common.aop.permission.PermissionUtil
import room.RoomModeController

class PermissionCallback2 internal constructor() : PermissionUtil.Result {
    override fun onSuccess() {
        if (LantaRenSeatServer.isSpeakingAllowed()) {
            RoomModeController.startRecording()
        }
    }

    override fun onFailed() {
    }
}
