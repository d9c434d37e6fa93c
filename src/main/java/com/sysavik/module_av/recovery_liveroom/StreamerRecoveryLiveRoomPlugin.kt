/*
 * Re-shows a pending live room when the streamer screen prepares. It remembers that exact object
 * so that, when it later closes, it is forwarded once to the LiveShowListener bus.
 */
package com.sysavik.module_av.recovery_liveroom

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_showme.service.recoveryliveroom.RecoveryLiveRoomService
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.multilink.LiveShowListener
import log.Logger

class StreamerRecoveryLiveRoomPlugin(
    activity: LiveRoomStreamerActivity
) : BaseLiveRoomStreamerActivityPlugin(activity) {

    /**
     * Holds the identity hash of the recovered entity; 0 means nothing is pending, so
     * onEntityClosed ignores every entity.
     */
    private var recoveredHash = 0

    override fun onPrepare() {
        RecoveryLiveRoomService.takePendingRoom()?.let {
            Logger.d(TAG, "recovery live room")
            recoveredHash = System.identityHashCode(it)
            activity.showLiveShow(it)
        }
    }

    override fun onEntityClosed(entity: LiveShowEntity) {
        if (recoveredHash != 0) {
            // Compares by object identity rather than equality, so only the instance shown in
            // onPrepare matches. Clearing the hash first makes the broadcast fire once.
            if (recoveredHash == System.identityHashCode(entity)) {
                recoveredHash = 0
                BusRegistry.create(LiveShowListener::class.java)
                    .onLiveShowEntity(entity)
            }
        }
    }

    companion object {
        private const val TAG = "StreamerRecoveryLiveRoomPlugin"
    }
}
