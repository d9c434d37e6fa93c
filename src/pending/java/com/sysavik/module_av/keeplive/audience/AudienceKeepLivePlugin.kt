package com.sysavik.module_av.keeplive.audience

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.keeplive.KeepAliveHelper
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity

/**
 * keepLiveHelper is lateinit and never assigned here, so any callback that reaches it throws
 * UninitializedPropertyAccessException unless it is set first.
 */
class AudienceKeepLivePlugin protected constructor() :
    BaseLiveRoomAudienceActivityPlugin(null) {

    private lateinit var keepLiveHelper: KeepAliveHelper

    override fun onPluginCreate() {
        keepLiveHelper.start()
    }

    override fun onPluginDestroy() {
        keepLiveHelper.stop()
    }

    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        // The cast assumes the host is a LiveRoomAudienceActivity; any other host throws
        // ClassCastException.
        val liveRoomActivity = activity as LiveRoomAudienceActivity
        keepLiveHelper.setRoomState(liveRoomActivity.roomInfo)
    }

}
