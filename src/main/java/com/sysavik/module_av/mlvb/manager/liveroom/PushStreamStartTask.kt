package com.sysavik.module_av.mlvb.manager.liveroom

import app.player.FrameListener
import app.player.FrameListenerProxy

class PushStreamStartTask internal constructor(
    callBack: FrameListener?,
    private val manager: LiveRoomManager,
    private val pushUrl: String
) : FrameListenerProxy(callBack) {
    /**
     * Starts pushing to pushUrl when the proxied frame listener reports start; does nothing while
     * sytaToPushStream is null.
     */
    override fun onStart() {
        manager.sytaToPushStream
            ?.startPushStream(pushUrl)
    }
}
