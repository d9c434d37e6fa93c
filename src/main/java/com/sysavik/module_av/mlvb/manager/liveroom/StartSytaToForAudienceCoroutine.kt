/*
 * Starts audience playback for one session and hands the player to onReadyPlay. The player is
 * looked up in plugin.streamMap by sessionId; attaching the listener, starting the URL and the
 * callback then run in that order, each skipped when no player was obtained.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import app.player.PlayerListener
import com.learn.murphy.widget.VideoViewWrapper
import com.sysavik.module_av.mlvb.murphy.MurphyModule
import com.sysavik.module_av.mlvb.murphy.PlayUrlHelper
import live.stream.LivePlayer

internal class StartSytaToForAudienceCoroutine(
    private val plugin: LiveRoomManager.PlayStreamGroup,
    private val sessionId: String,
    private val callbackAdapter: PlayerListener,
    private val streamUrl: String,
    private val isAccStream: Boolean,
    private val pullView: VideoViewWrapper?,
    private val manager: LiveRoomManager,
    private val onReadyPlay: ((LivePlayer) -> Unit)?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // reuse the player of this session, else create and register a new one
        val play = plugin.streamMap[sessionId] ?: MurphyModule.getLiveSdk()
            ?.createLivePlayStream()?.let {
                // A new wrapper is tagged and stored before playback, so the next call for this
                // session reuses it; a null wrapper is neither tagged nor stored.
                manager.createPlayStreamWrapper(it)?.apply {
                    customTag = sessionId
                    plugin.streamMap[sessionId] = this
                }
            }

        play?.setPlayStreamCb(callbackAdapter)

        play?.let {
            PlayUrlHelper.startPlayWithH264Template(it, streamUrl, isAccStream, pullView)
        }

        play?.let {
            onReadyPlay?.invoke(it)
        }
    }
}
