/*
 * Asks the server, through the coroutine service, to set the fans medal for one club, then posts a
 * SetFansMedalSuccessEvent carrying that club id.
 */
package com.sysavik.user.dress_up.chat_bubble

import app.video.ApiClient
import com.sysavik.lib_common.http.ext.handleResponse
import syvinex.event.SetFansMedalSuccessEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * 设置粉丝勋章并发送事件
 */
internal class SetFansMedalJob(private val clubId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Errors go to ClubErrorHandler. The event below is posted only after this call returns.
        ApiClient.getCoroutinesService().setFansMedal(clubId).handleResponse(error = ClubErrorHandler)
        EventBus.getDefault().post(SetFansMedalSuccessEvent(clubId))
    }
}
