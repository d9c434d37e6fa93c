/*
 * Audience-side live answer plugin, attached to LiveRoomAudienceActivity through its base plugin
 * class. It overrides the plugin create and destroy hooks, show entity updates and room exit.
 */
package com.sysavik.module_av.liveanswer.audience

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity

/**
 * FILE 直播答题
 */
class AudienceLiveAnswerPlugin(activity: LiveRoomAudienceActivity) : BaseLiveRoomAudienceActivityPlugin(activity) {

    override fun onPluginCreate() {
        // The base setup runs before anything this override adds.
        super.onPluginCreate()
        throw NullPointerException()
    }

    override fun onPluginDestroy() {
        throw NullPointerException()
    }

    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        throw NullPointerException()
    }

    override fun onExitRoom() {
        throw NullPointerException()
    }
}
