/*
 * Ties an OfficialChannelStatusHelper to the plugin's lifetime, starting it in onPluginCreate and
 * stopping it in onPluginDestroy.
 */
package com.sysavik.module_av.officialchannel.audience

import channelstatus.OfficialChannelStatusHelper
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity

/**
 * 官频状态插件
 *
 * 插件创建时启动状态助手，销毁时停止。
 */
class OfficialChannelAudienceStatusPlugin(
    activity: LiveRoomAudienceActivity
) : BaseLiveRoomAudienceActivityPlugin(activity) {

    /**
     * The helper is built once, from the activity, when the plugin is constructed.
     */
    private val statusHelper = OfficialChannelStatusHelper(activity)

    override fun onPluginCreate() {
        statusHelper.start()
    }

    override fun onPluginDestroy() {
        statusHelper.stop()
    }
}
