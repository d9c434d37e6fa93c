package com.sysavik.module_av.mlvb.manager.liveroom

/**
 * Flips mute: oldV is the previous state, so the stream is set to its opposite. Does nothing while
 * sytaToPushStream is null.
 */
internal class LinkerSwitchMuteCoroutine(
    private val manager: LiveRoomManager,
    private val oldV: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        manager.sytaToPushStream?.setMute(oldV.not())
    }
}
