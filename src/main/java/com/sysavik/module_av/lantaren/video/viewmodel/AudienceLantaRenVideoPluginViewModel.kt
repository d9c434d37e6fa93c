package com.sysavik.module_av.lantaren.video.viewmodel

import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import net.telrira.lib.ObservableViewModel

class AudienceLantaRenVideoPluginViewModel : ObservableViewModel() {

    /**
     * Writing this also pushes the value to LiveRoomManager's setAudienceMute, so every
     * assignment reaches the room manager.
     */
    var isVideoEnabled: Boolean = false
        set(value) {
            field = value
            LiveRoomManager.getInstance().setAudienceMute(value)
        }

    /**
     * False when the room manager has no player.
     */
    val isPlaying: Boolean
        get() = LiveRoomManager.getInstance().player?.isPlaying == true

    init {
        BusRegistry.register(this)
    }

    override fun onCloseComplete() {
        // Pairs with the registration in init.
        BusRegistry.unregister(this)
    }
}
