/*
 * Feeds player events into the plugin's trace for one session. Every frame sample is added with
 * the room's online count and mode, preparation starts a pull record, and an error stops it.
 */
package com.sysavik.module_av.multilink

import app.player.PlayerListenerProxy
import app.push.StreamQualityData
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.murphy.MurphyModule

class SessionReportCallback(
    private val plugin: AudienceMultiLinkPlugin,
    private val sessionId: String,
) : PlayerListenerProxy() {

    override fun onFrameData(data: StreamQualityData) {
        plugin.trace.addSample(
            data, LiveRoomManager.getInstance().onlineCount, LiveRoomManager.getInstance().roomMode
        )
    }

    override fun onPrepared() {
        // No pull record starts unless both the SDK type and a non-empty SDK name are known.
        val sdkType = MurphyModule.currentSdkType ?: return
        val sdkName = MurphyModule.sdkName
        if (sdkName.isNullOrEmpty()) return
        plugin.trace.startPull(
            sdkType.name,
            sdkName,
            sessionId,
        )
    }

    override fun onError(errCode: Int, errInfo: String?) {
        plugin.trace.stopPull()
    }
}
