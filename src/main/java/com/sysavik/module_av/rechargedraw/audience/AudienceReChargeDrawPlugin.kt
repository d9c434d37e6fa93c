/*
 * Audience live-room plugin that forwards its create and destroy events to a shared recharge draw
 * controller, which decides on create whether to show the draw dialog.
 */
package com.sysavik.module_av.rechargedraw.audience

import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.rechargedraw.ReChargeDrawPlugin

/**
 * 充值赠送抽奖机会功能插件
 */
class AudienceReChargeDrawPlugin(activity: LiveRoomAudienceActivity) : BaseLiveRoomAudienceActivityPlugin(activity) {

    /**
     * The tag passed here names this plugin to the controller.
     */
    private val drawController = ReChargeDrawPlugin(activity, "AudienceReChargeDrawPlugin")

    override fun onPluginCreate() {
        // 请求接口数据，查看是否需要展示弹窗
        drawController.onCreate()
    }


    override fun onPluginDestroy() {
        drawController.release()
    }


}
