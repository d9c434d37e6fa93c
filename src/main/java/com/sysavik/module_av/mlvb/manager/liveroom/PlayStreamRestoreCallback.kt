/*
 * Handles a player handed over during an SDK switch by matching its custom tag against the stream
 * group's map. On a match, it either refills and restores the old play state from that linker's
 * info, or starts playback afresh. Players with no state or an empty tag are ignored, and
 * unmatched tags are only logged.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager as LiveRoomMgr

import app.push.PlayStreamState
import com.sysavik.module_av.mlvb.murphy.PlayUrlHelper
import kotlin.Function3
import live.stream.LivePlayer
import log.Logger

internal class PlayStreamRestoreCallback(
    private val streamGroup: LiveRoomMgr.PlayStreamGroup,
    private val allLinkerInfo: Map<String, LiveRoomMgr.PullSytaToInfo>?,
) : Function3<LivePlayer, Boolean, PlayStreamState?, Unit> {
    override fun invoke(play: LivePlayer, restore: Boolean, oldContext: PlayStreamState?) {
        if (oldContext == null) return
        val key = oldContext.customTag
        if (key.isNullOrEmpty()) return
        var isFind = false
        if (streamGroup.streamMap[key] != null) {
            isFind = true
            val info = allLinkerInfo?.get(key)
            // With restore, the old state object is reused; if the linker has no entry in
            // allLinkerInfo, URLs become empty and the view and callback become null.
            if (restore) {
                oldContext.accPlayUrl = info?.accPullUrl ?: ""
                oldContext.playUrl = info?.pullUrl ?: ""
                oldContext.accType = true
                oldContext.enableAEC = true
                oldContext.videoView = info?.pullView
                oldContext.playStreamCb = info?.callback
                play.restoreContext(oldContext)
                info?.onReadyPlay?.invoke(play)
            } else {
                // Without restore, playback restarts from the accelerated pull URL only; the plain
                // pullUrl is not used on this path.
                PlayUrlHelper.startPlayWithH264Template(play, info?.accPullUrl ?: "", true, info?.pullView)
                play.enableAEC(true)
            }
        }
        if (!isFind)
            Logger.d("LiveRoomMgr", "[startSytaToForStreamer] when cutsdk, ${key} is not exist")
    }
}
