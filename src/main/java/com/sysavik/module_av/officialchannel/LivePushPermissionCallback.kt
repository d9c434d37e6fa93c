/*
 * Opens the live push page once the requested permissions are granted. On success it builds the
 * "/live_show/push" route, adds the new-task flag if asked, and passes int 2 with the room config.
 * A refusal does nothing.
 */
package com.sysavik.module_av.officialchannel

import android.content.Intent
import com.sysavik.lib_common.aop.permission.PermissionUtil
import live.official.OfficialRoomConfig
import router.RouterHolder

class LivePushPermissionCallback(
    private val param: OfficialRoomConfig,
    private val newTask: Boolean
) : PermissionUtil.Result {

    override fun onSuccess() {
        val postcard = RouterHolder.getInstance()
            .build("/live_show/push")
        if (newTask) {
            postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        postcard.withInt("StreamerliveType", 2)
            .withSerializable("StreamerliveTypeData", param)
            .navigation()
    }

    override fun onFailed() {
        // NOP
    }
}
