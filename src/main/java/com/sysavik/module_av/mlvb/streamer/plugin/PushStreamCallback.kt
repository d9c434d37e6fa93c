/*
 * Turns player stream callbacks into streamer-room state changes on the shared PushStreamPlugin,
 * writing its streamState, liveEnded and audioOnly fields. onPause resets streamState to START and
 * refreshes the screen. onEnd and onPause toggle audioOnly. onStop moves to the UI thread and then
 * either stops the room or finishes the activity, depending on the state left by earlier
 * callbacks.
 */
package com.sysavik.module_av.mlvb.streamer.plugin

import app.player.FrameListenerProxy
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomBaseActivity
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity

class PushStreamCallback(private val plugin: PushStreamPlugin) : FrameListenerProxy() {
    override  fun onStop() {
        (plugin.activity as LiveRoomStreamerActivity).runOnUiThread(Runnable { updateStreamingUi(plugin) })
    }

    /**
     * Resets the state to START and starts polling whether the stream is alive only when a live
     * entity exists, then refreshes the streamer screen from that entity.
     */
    override fun onPause() {
        plugin.streamState = LiveRoomBaseActivity.PushState.START
        if (plugin.getLiveEntity() != null) {
            plugin.startStreamAlivePolling()
        }
        (plugin.activity as LiveRoomStreamerActivity).onLiveEntityLoaded(plugin.getLiveEntity())
        (plugin.activity as LiveRoomStreamerActivity).initPokeState(plugin.getLiveEntity())
        (plugin.activity as LiveRoomStreamerActivity).setKeepScreenOn()
        plugin.audioOnly = false
    }

    override fun onEnd() {
        plugin.audioOnly = true
    }

    private fun updateStreamingUi(plugin: PushStreamPlugin) {
        plugin.liveEnded = true
        // After an onPause, streamState is START, so the room is stopped through stopRoom(true).
        // In any other state the activity is simply finished.
        if (plugin.streamState == LiveRoomBaseActivity.PushState.START) {
            plugin.activity.stopRoom(true)
        } else {
            plugin.activity.finishActivity()
        }
    }

}
