package com.sysavik.module_av.lantaren.lineupmic

import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.LineupMicSetEnableReq
import kotlinx.coroutines.CoroutineScope

// Sends the line-up mic switch to the server and, on success, updates the room's local queue flag.
internal class SetLineupMicEnabledCoroutine(
    private val wasEnabled: Boolean,
    private val plugin: AudienceLantaRenLinUpMicPlugin,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The inverse of wasEnabled is sent: false gives states 1, true gives 0.
        val states = if (!wasEnabled) 1 else 0
        // roomId holds the host userId; it is null if any link in the room chain is null, and is
        // still sent.
        val roomId = (plugin.activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.userId
        // The local queueEnabled changes only when responseData is non-null, and it is set to
        // !wasEnabled, matching the inverted states.
        LantaRenApi.getApi().reqLineupMicSetEnable(LineupMicSetEnableReq(states, roomId)).parseResponse()?.also {
            (plugin.activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.audioRoomData?.queueEnabled = !wasEnabled
        }
    }
}
