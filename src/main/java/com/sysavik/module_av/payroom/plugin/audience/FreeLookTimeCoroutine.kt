/*
 * Suspend block that sends the current room id to the free viewing time call of the pay room API.
 */
package com.sysavik.module_av.payroom.plugin.audience

import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.payroom.http.PayRoomApi
import com.sysavik.module_av.payroom.http.data.AudienceFreeToLookLiveTimeReq
import kotlinx.coroutines.CoroutineScope

/**
 * 调用观众免费观看直播时长接口的协程体
 */
class FreeLookTimeCoroutine(private val plugin: AudinecePayRoomPlugin) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Casts the plugin's activity to the audience activity to read its room id; any other
        // activity type throws ClassCastException.
        val req = AudienceFreeToLookLiveTimeReq(
            (plugin.activity as LiveRoomAudienceActivity).let { it.currentRoomId },
            false
        )
        PayRoomApi.api.audienceFreeToLookLiveTime(req)
    }
}
