/*
 * Streamer-side counterpart of the audience plugin: it forwards plugin create and destroy to a
 * shared recharge draw controller tagged with this plugin's name.
 */
package com.sysavik.module_av.rechargedraw.streamer

import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.rechargedraw.ReChargeDrawPlugin

/**
 * 主播端-充值赠送抽奖机会功能
 */
class StreamerReChargeDrawPlugin(activity: LiveRoomStreamerActivity) : BaseLiveRoomStreamerActivityPlugin(activity) {

    private val drawController = ReChargeDrawPlugin(activity, "StreamerReChargeDrawPlugin")

    override fun onPluginCreate() {
        // Starts the background check that may show the draw dialog.
        drawController.onCreate()
    }

    override fun onPluginDestroy() {
        drawController.release()
    }
}
