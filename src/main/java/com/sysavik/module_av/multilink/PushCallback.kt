/*
 * Listens to the audience's own link push stream for one session, fixed at construction. Frame
 * data is recorded as push-quality samples. onStop logs and stops the session. onPause updates the
 * mic state, starts quality tracing, shows the linked tip and launches the start and
 * linking-status coroutines.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_common.bean.SytaToEntity
import com.sysavik.lib_common.bean.type.SytaToType
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.murphy.MurphyModule
import com.sysavik.module_av.mlvb.murphy.RoomLiveCfgMgr
import com.sysavik.module_av.trace.TraceStreamPushHelper
import com.sysavik.showme.av.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.player.FrameListenerProxy
import app.push.StreamQualityData

/**
 * Push listener for the audience's own link-mic stream.
 */
class PushCallback internal constructor(
    private val plugin: AudienceMultiLinkPlugin,
    private val sessionId: String,
    private val linkType: SytaToType,
    private val detail: SytaToEntity.SytaToDetail,
) : FrameListenerProxy() {

    override fun onFrameData(data: StreamQualityData) {
        super.onFrameData(data)
        // Each sample is recorded with the current room mode and the link statistics config.
        TraceStreamPushHelper.getLazyInstance().recordSample(
            data,
            LiveRoomManager.instance.roomMode,
            RoomLiveCfgMgr.linkStatisJson
        )
    }

    override fun onStop() {
        super.onStop()
        plugin.logLinkEvent("推流失败onPushError")
        plugin.stopSytaTo(sessionId)
    }

    override fun onPause() {
        // The mic state is updated before the existence check, so it changes even when the session
        // is already gone.
        plugin.updateMicState(true)

        // If the session was stopped before this callback, no tracing, tip or coroutines follow.
        if (plugin.linkers[sessionId] == null) {
            plugin.logLinkEvent("after push rsuccess, sessionId=$sessionId is not exist")
            return
        }

        // 推流成功后开始记录推流质量数据
        val sdkType = MurphyModule.currentSdkType
        val sdkName = MurphyModule.sdkName
        // Tracing starts only when both the SDK type and a non-empty SDK name are known.
        if (sdkType != null && !sdkName.isNullOrEmpty()){
            TraceStreamPushHelper.getLazyInstance().start(sdkType.name, sdkName, detail.streamId)
        }

        plugin.scope.launch(Dispatchers.IO, block = StartSytaToCoroutine(sessionId, plugin))

        plugin.reqDialogStatus.showTip(linkType, R.string.av_room_link_status_linked)

        // This coroutine runs on Main.immediate, so it starts at once if already on the main
        // thread. The start coroutine above runs on IO instead.
        plugin.scope.launch(
            Dispatchers.Main.immediate,
            block = LinkingStatusCoroutine(plugin, sessionId, linkType)
        )
    }
}
