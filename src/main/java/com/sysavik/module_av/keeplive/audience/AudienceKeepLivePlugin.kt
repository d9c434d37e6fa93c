/*
 * Plugs a KeepAliveHelper, labelled with this plugin's name, into the audience room activity and
 * refreshes the helper's room state from the activity's roomInfo on every show entity update.
 */
package com.sysavik.module_av.keeplive.audience

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.keeplive.KeepAliveHelper
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity

/**
 * Ties the keep-alive helper to the audience room's lifecycle: started on create, stopped on destroy.
 */
class AudienceKeepLivePlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity) {

    private val keepLiveHelper: KeepAliveHelper = KeepAliveHelper(activity, "AudienceKeepLivePlugin")

    override fun onPluginCreate() {
        keepLiveHelper.start()
    }

    override fun onPluginDestroy() {
        keepLiveHelper.stop()
    }

    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        // Room state is read from the activity's roomInfo rather than from the entity; the cast
        // holds because the plugin is built with a LiveRoomAudienceActivity.
        val liveRoomActivity = activity as LiveRoomAudienceActivity
        keepLiveHelper.setRoomState(liveRoomActivity.roomInfo)
    }

}
