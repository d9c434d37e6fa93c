/*
 * Ties a banner helper tagged "StreamerHengFuPlugin" to the streamer plugin's create and destroy.
 * Bound entities are ignored, since the helper follows only the plugin lifecycle.
 */
package com.sysavik.module_av.hengfu

import banner.HengFuHelper
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity

class StreamerHengFuPlugin(activity: LiveRoomStreamerActivity) : BaseLiveRoomStreamerActivityPlugin(activity) {
    private val hengFuHelper = HengFuHelper(activity, "StreamerHengFuPlugin")

    override fun onPluginCreate() {
        hengFuHelper.onCreate()
    }

    override fun onPluginDestroy() {
        hengFuHelper.onDestroy()
    }

    override fun onEntityBound(entity: LiveShowEntity) {
    }
}
