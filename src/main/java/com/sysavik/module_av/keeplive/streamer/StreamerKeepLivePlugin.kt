/*
 * Starts a KeepAliveHelper, labelled with this plugin's name, when the streamer room plugin is
 * created, stops it on destroy, and hands it the activity's roomInfo when the show entity is
 * bound.
 */
package com.sysavik.module_av.keeplive.streamer

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.keeplive.KeepAliveHelper
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity

class StreamerKeepLivePlugin(activity: LiveRoomStreamerActivity) :
    BaseLiveRoomStreamerActivityPlugin(activity) {

    private val keepLiveHelper: KeepAliveHelper =
        KeepAliveHelper(activity, "StreamerKeepLivePlugin")

    override fun onPluginCreate() {
        keepLiveHelper.start()
    }

    override fun onPluginDestroy() {
        keepLiveHelper.stop()
    }

    override fun onEntityBound(entity: LiveShowEntity) {
        // Room state comes from the activity's roomInfo, not from the bound entity; the cast holds
        // because the constructor only accepts a LiveRoomStreamerActivity.
        val liveRoomActivity = activity as LiveRoomStreamerActivity
        keepLiveHelper.setRoomState(liveRoomActivity.roomInfo)
    }

}
