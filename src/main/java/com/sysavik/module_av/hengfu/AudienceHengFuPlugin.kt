/*
 * Ties a banner helper tagged "AudienceHengFuPlugin" to the audience plugin's create and destroy.
 * Show-entity updates change nothing, since the helper follows only the plugin lifecycle.
 */
package com.sysavik.module_av.hengfu

import banner.HengFuHelper
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity

class AudienceHengFuPlugin(activity: LiveRoomAudienceActivity):BaseLiveRoomAudienceActivityPlugin(activity) {
    private val hengFuHelper = HengFuHelper(activity, "AudienceHengFuPlugin")
    override fun onPluginCreate() {
        hengFuHelper.onCreate()
    }

    override fun onPluginDestroy() {
        hengFuHelper.onDestroy()
    }

    override fun onShowEntityUpdated(entity: LiveShowEntity) {
    }
}
