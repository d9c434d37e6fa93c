/*
 * Restores a linker's play stream on a LivePlayer from its saved PlayStreamState, routed by the
 * state's customTag. The tag "mPlayStreamMgr" takes its URL and view from this object's
 * constructor. Any other non-empty tag found in streamMapRef.streamMap takes them from
 * otherLinkerInfo under the same key. With accType true the state is filled in and passed to
 * restoreContext; otherwise playback is restarted through PlayUrlHelper and AEC is switched on. A
 * null state does nothing.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager as LiveRoomMgr

import com.learn.murphy.widget.VideoViewWrapper
import com.sysavik.module_av.mlvb.murphy.PlayUrlHelper
import app.push.PlayStreamState
import log.Logger
import live.stream.LivePlayer

internal class LinkerPlayRestoreAction(
    private val accPullUrl: String?,
    private val pullView: VideoViewWrapper?,
    private val streamMapRef: LiveRoomMgr.PlayStreamGroup,
    private val otherLinkerInfo: Map<String, LiveRoomMgr.PullSytaToInfo>?
) : (LivePlayer, Boolean, PlayStreamState?) -> Unit {
    override fun invoke(play: LivePlayer, accType: Boolean, config: PlayStreamState?) {
        config?.let {
            when {
                it.customTag == "mPlayStreamMgr" -> {
                    when (accType) {
                        true -> {
                            // A null accPullUrl becomes an empty string; playUrl is left as the
                            // saved state had it in this branch.
                            it.accPlayUrl = accPullUrl ?: ""
                            it.accType = true
                            it.enableAEC = true
                            it.videoView = pullView
                            play.restoreContext(it)
                        }
                        else -> {
                            // The saved state is not touched on this path; the true argument is
                            // the isAccStream flag, as in StartSytaToForAudienceCoroutine.
                            PlayUrlHelper.startPlayWithH264Template(
                                play,
                                accPullUrl ?: "",
                                true,
                                pullView
                            )

                            play.enableAEC(true)
                        }
                    }

                }
                else -> {
                    // Stays false unless one of the paths below completes, and decides whether the
                    // closing log line is written.
                    var isRestoreSuccess = false
                    it.customTag?.let { tag ->
                        val toTag = tag.ifEmpty { null }
                        // A null tag, or an empty one turned into null just above, skips both the
                        // lookup and the log.
                        toTag?.let { ttg ->
                            if (streamMapRef.streamMap[ttg] != null) {
                                // Being in streamMap does not ensure an entry here; a missing one
                                // leaves both URLs empty and the view and callback null.
                                val streamInfo = otherLinkerInfo?.get(ttg)
                                when (accType) {
                                    true -> {
                                        it.accPlayUrl = streamInfo?.accPullUrl ?: ""
                                        it.playUrl = streamInfo?.pullUrl ?: ""
                                        it.accType = true
                                        it.enableAEC = true
                                        it.videoView = streamInfo?.pullView
                                        it.playStreamCb = streamInfo?.callback
                                        play.restoreContext(it)

                                        // The flag becomes true only when onReadyPlay exists and
                                        // has received the player; without it the log below still
                                        // runs.
                                        streamInfo?.onReadyPlay?.let { onReady ->
                                            onReady.invoke(play)
                                            isRestoreSuccess = true
                                        }
                                    }
                                    else -> {
                                        // This restart uses the stream's own view and only the
                                        // acc URL.
                                        PlayUrlHelper.startPlayWithH264Template(
                                            play,
                                            streamInfo?.accPullUrl ?: "",
                                            true,
                                            streamInfo?.pullView
                                        )

                                        play.enableAEC(true)
                                        isRestoreSuccess = true
                                    }
                                }
                            }

                            if (!isRestoreSuccess) {
                                Logger.d("LiveRoomMgr", "[startSytaToForLinker] when cutsdk, $ttg is not exist")
                            }
                        }
                    }
                }
            }
        }
    }
}
