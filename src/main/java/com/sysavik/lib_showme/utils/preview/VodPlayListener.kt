/*
 * Turns Tencent VOD player events into updates on EleVideoPlayerView and calls to its player
 * listener. Play begin reports ready and shows the progress bar when the current media's duration
 * passes isAtLeastLong(60L). Progress events move the bar unless the user is seeking, and play end
 * marks the view completed.
 */
package com.sysavik.lib_showme.utils.preview

import android.os.Bundle
import android.view.View
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.sysavik.lib_common.util.kt.isAtLeastLong
import kotlin.math.max
import log.Logger

class VodPlayListener internal constructor(
    private val player: TXVodPlayer,
    private val view: EleVideoPlayerView
) : ITXVodPlayListener {
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
        when (event) {
            TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION -> {
                param ?: return
                val width = param.getInt("EVT_PARAM1", 0)
                val height = param.getInt("EVT_PARAM2", 0)
                // A resolution change switches rendering to adjust-resolution mode on the player
                // this listener was built with.
                this.player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
            }
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                val localMedia = view.currentMedia
                if (localMedia != null && localMedia.duration.isAtLeastLong(60L)) {
                    view.binding?.videoProgress?.visibility = View.VISIBLE
                }
                view.playerListener?.onPlayerReady()
            }
            TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                // While the user is seeking, the bar follows the seek position, so playback
                // progress does not overwrite it.
                if (view.isSeeking) {
                    return
                }

                param ?: return
                val duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS)
                val progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS)
                // The percentage is progress over duration times 100, truncated: 15000 of 60000 ms
                // gives 25. max(1, …) stops a zero duration from dividing by zero.
                view.binding?.videoProgress?.setProgress((progress / max(1, duration).toDouble() * 100).toInt())
            }
            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                // Completed is set before onPlayerEnd, so listeners already see the finished
                // state.
                view.setCompleted(true)
                view.playerListener?.onPlayerEnd()
            }
            TXLiveConstants.PLAY_EVT_PLAY_LOADING -> {
                view.playerListener?.onPlayerLoading()
            }
            TXLiveConstants.PLAY_ERR_GET_PLAYINFO_FAIL -> {
                // A failure to fetch play info is only logged; no listener callback fires.
                Logger.logError("EleVideoPlayerView", "get playinfo fail $param")
            }
        }
    }

    override fun onNetStatus(player: TXVodPlayer?, param: Bundle?) {
    }
}
