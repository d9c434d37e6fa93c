/*
 * Ends one co-host session on the anchor side by removing and destroying that session's play
 * stream. Only if such a stream existed, it resets the push stream's encoding to H.265 or H.264
 * according to the room config flag.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager as LiveRoomMgr

import com.sysavik.module_av.mlvb.murphy.RoomLiveCfgMgr
import app.push.VideoEncodeType

// 主播停止连麦
internal class StopSytaToForStreamerCoroutine(
    private val group: LiveRoomMgr.PlayStreamGroup,
    private val sessionId: String,
    private val manager: LiveRoomMgr
) : suspend () -> Unit {
    override suspend fun invoke() {
        val playStream = group.streamMap.remove(sessionId)
        if (playStream != null) {
            playStream.destory()
            manager.pushStream?.setVideoEncode(
                if (RoomLiveCfgMgr.instance.isH265Enabled)
                    VideoEncodeType.H265
                else
                    VideoEncodeType.H264
            )
        }
    }
}
