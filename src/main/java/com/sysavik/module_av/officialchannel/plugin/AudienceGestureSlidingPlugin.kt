package com.sysavik.module_av.officialchannel.plugin

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import rxbus.EventBus

class AudienceGestureSlidingPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity) {

    // Scrolling between rooms is disabled while in an official channel room
    override fun onShowEntityUpdated(entity:LiveShowEntity) {
        // mode is the numeric room type; valueOf(int) maps an unknown code to NormalRoom, so an
        // unknown mode is treated as a normal room.
        val type = LiveShowEntity.RoomType.valueOf(entity.mode)
        // Both branches post the same "CanScroll" event under the "OfficialChannel" entry,
        // differing only in the flag. Every entity update therefore resets the flag, and leaving
        // an official room turns scrolling back on.
        if (type == LiveShowEntity.RoomType.OfficialChannelRoom) {
            CommonInteraction.Entry("OfficialChannel", false).run {
                EventBus.getInstance().post(CommonInteraction("CanScroll").setData(this))
            }
        }else {
            CommonInteraction.Entry("OfficialChannel", true).run {
                EventBus.getInstance().post(CommonInteraction("CanScroll").setData(this))
            }
        }
    }

    /**
     * No setup is needed here. All work happens when the show entity updates.
     */
    override fun onPluginCreate() {}
}
