/*
 * Sets up a player for PK only when its state is tagged "mPlayStreamPKMgr". On restore, it fills
 * the saved state with the acc URL, the view and echo cancellation, then restores from that state.
 * Otherwise it starts a fresh H.264-template playback and reapplies the state's mute flag. In both
 * cases onReadyPlay receives the player.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.learn.murphy.widget.VideoViewWrapper
import com.sysavik.module_av.mlvb.murphy.PlayUrlHelper
import live.stream.LivePlayer
import app.player.PlayerListener
import app.push.PlayStreamState

class PlayStreamConfigLambda(
    private val callback: PlayerListener?,
    private val accPullUrl: String?,
    private val pullView: VideoViewWrapper?,
    private val onReadyPlay: ((LivePlayer) -> Unit)?
) : (LivePlayer, Boolean, PlayStreamState?) -> Unit {

    override fun invoke(play: LivePlayer, isRestore: Boolean, state: PlayStreamState?) {
        // A null or differently tagged state is ignored entirely, and onReadyPlay is not called
        // for it.
        if (state != null && state.customTag == "mPlayStreamPKMgr") {
            state.playStreamCb = callback
            if (isRestore) {
                state.enableAEC = true
                state.accPlayUrl = accPullUrl ?: ""
                state.videoView = pullView
                state.accType = true
                play.restoreContext(state)
            } else {
                play.enableAEC(true)
                PlayUrlHelper.startPlayWithH264Template(
                    play,
                    accPullUrl ?: "",
                    true,
                    pullView
                )
                play.setMute(state.isMute)
            }
            onReadyPlay?.invoke(play)
        }
    }
}
