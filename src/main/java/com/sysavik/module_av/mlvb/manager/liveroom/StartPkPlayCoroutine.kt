/*
 * For an audience member during PK, restarts the room owner's stream on the existing audio player
 * and starts the peer's stream on a PK player. If no PK player exists yet, one is created, tagged
 * and muted first. The PK player is stored on the manager, so later calls reuse it.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager as LiveRoomMgr

import com.learn.murphy.widget.VideoViewWrapper
import com.sysavik.module_av.mlvb.murphy.MurphyModule
import com.sysavik.module_av.mlvb.murphy.PlayUrlHelper
import live.stream.LivePlayer
import log.Logger
import app.player.PlayerListener

/**
 * 观众拉流 PK 对端；`pkPlayStream` 为空时先创建拉流播放器。
 */
suspend fun startPKPlayForAudience(
    manager: LiveRoomMgr,
    channelType: Int,
    ownerPullUrl: String?,
    peerPullUrl: String,
    callback: PlayerListener?,
    pullView: VideoViewWrapper?,
    onReadyPlay: ((LivePlayer) -> Unit)?
) {
    Logger.d(
        "rePull",
        "[startPKPlayForAudience] channelType=$channelType ownerPullUrl=${ownerPullUrl?.hashCode()} peerPullUrl=${peerPullUrl.hashCode()}"
    )
    // This step is skipped when there is no audio player. A null owner URL becomes an empty
    // string, and the player's current view is kept.
    manager.audioPlayStream?.let {
        PlayUrlHelper.startPlayWithH264Template(
            it,
            ownerPullUrl ?: "",
            false,
            manager.audioPlayStream?.context?.videoView
        )
    }

    if (manager.pkPlayStream == null) {
        val coroutinePool = MurphyModule.getLiveSdk()
        val pool = coroutinePool?.createLivePlayStream()
        manager.pkPlayStream = pool?.let { manager.createPlayStreamWrapper(it) }
        // This matches the tag that PlayStreamConfigLambda checks for.
        manager.pkPlayStream?.customTag = "mPlayStreamPKMgr"
        manager.pkPlayStream?.setMute(manager.isMuted)
    }

    manager.pkPlayStream?.setPlayStreamCb(callback)
    manager.pkPlayStream?.let { PlayUrlHelper.startPlayWithH264Template(it, peerPullUrl, false, pullView) }
    manager.pkPlayStream?.let { onReadyPlay?.invoke(it) }
}
