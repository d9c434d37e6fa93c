/*
 * Gives the streamer live room the same suit-gift helper as the audience side. The helper is
 * registered on create and unregistered on destroy. When the show entity is bound, the activity's
 * roomInfo is passed to it.
 */
package com.sysavik.module_av.suitgift.streamer

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import activitybus.SuitGiftHelper

class StreamerSuitGiftPlugin(activity: LiveRoomStreamerActivity) : BaseLiveRoomStreamerActivityPlugin(
    activity) {

    private val suitGiftHelper = SuitGiftHelper(activity, "StreamerSuitGiftPlugin")

    override fun onPluginCreate() {
        suitGiftHelper.register()
    }

    override fun onPluginDestroy() {
        suitGiftHelper.unregister()
    }

    /**
     * Only the activity's roomInfo is passed to the helper; the bound entity itself is not.
     */
    override fun onEntityBound(entity: LiveShowEntity) {
        suitGiftHelper.onRoomContext((activity as LiveRoomStreamerActivity).roomInfo)
    }
}
