/*
 * Removes the play stream keyed by the session id from the group and destroys it. Nothing happens
 * if there is no such entry.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager as LiveRoomMgr

// 观众停止连麦
internal class StopSytaToForAudienceCoroutine(
    private val group: LiveRoomMgr.PlayStreamGroup,
    private val sessionId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        group.streamMap.remove(sessionId)?.destory()
    }
}
