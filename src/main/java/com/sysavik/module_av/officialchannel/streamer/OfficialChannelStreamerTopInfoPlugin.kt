/*
 * Drives the official-channel top bar on the streamer screen. A presenter is built with this
 * plugin's scope and set up when the plugin is created. It then receives each bound or closed show
 * entity and is released when the plugin is destroyed.
 */
package com.sysavik.module_av.officialchannel.streamer

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.officialchannel.OfficialChannelTopPresenter

class OfficialChannelStreamerTopInfoPlugin(
    activity: LiveRoomStreamerActivity
) : BaseLiveRoomStreamerActivityPlugin(activity) {

    private val enabled = true
    override fun usesPluginLifecycle(): Boolean = enabled
    private val topController = OfficialChannelTopPresenter(activity, this, this.scope)
    private var currentAnchorId: String? = ""

    override fun onPluginCreate() {
        topController.setupView()
        // Replays an already loaded show into onEntityBound right after setup, so the bar is
        // filled without waiting for the next bind.
        activity.roomInfo?.liveShow?.let (::onEntityBound)
    }

    override fun onPluginDestroy() {
        topController.release()
    }

    override fun onEntityBound(entity: LiveShowEntity) {
        super.onEntityBound(entity)
        topController.updateVisitorStats(entity)
        if (entity.user.isOnLiveShow) {
            entity.channelData?.let { channelData ->
                if (currentAnchorId != channelData.currAnchor?.userId) {
                    currentAnchorId = channelData.currAnchor?.userId
                    topController.updateAnchor(channelData.currAnchor)
                }
            }
        }
    }
    override fun onEntityClosed(entity: LiveShowEntity) {
        // Closing shows the bar again and rebinds it in streamer mode. If topInfoView is null,
        // only show runs.
        topController.show(entity)
        topController.topInfoView?.bindEntity(entity, isStreamer = true)
    }
}
