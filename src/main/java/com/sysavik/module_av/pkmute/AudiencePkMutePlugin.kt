/*
 * Connects the audience room's plugin lifecycle to a PkMuteController built with isAudience =
 * true: plugin create and destroy start and stop the controller, and each updated show entity is
 * passed on so the PK mute state is restored from it.
 */
package com.sysavik.module_av.pkmute

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity

class AudiencePkMutePlugin(
    activity: LiveRoomAudienceActivity
) : BaseLiveRoomAudienceActivityPlugin(activity) {

    private val controller = PkMuteController(activity, isAudience = true)

    override fun onPluginCreate() = controller.onCreate()

    override fun onPluginDestroy() = controller.onDestroy()

    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        controller.onLiveShowEntity(entity)
    }
}
