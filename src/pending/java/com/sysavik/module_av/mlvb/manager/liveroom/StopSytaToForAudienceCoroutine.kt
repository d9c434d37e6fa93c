package com.sysavik.module_av.mlvb.manager.liveroom

// 观众停止连麦
internal class StopSytaToForAudienceCoroutine(
    private val group: LiveRoomMgr.MultiSytaToPlugin,
    private val sessionId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // remove returns the player, so it is destroyed once; an unknown sessionId does nothing.
        group.streamMap.remove(sessionId)?.destory()
    }
}
