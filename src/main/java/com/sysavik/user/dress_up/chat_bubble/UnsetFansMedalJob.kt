/*
 * Asks the server to remove one club's fans medal, then posts the same SetFansMedalSuccessEvent
 * the set job uses. Subscribers therefore cannot tell a set from an unset by the event type.
 */
package com.sysavik.user.dress_up.chat_bubble

import app.video.ApiClient
import com.sysavik.lib_common.http.ext.handleResponse
import syvinex.event.SetFansMedalSuccessEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import ui.toast.ToastUtils2

/**
 * 取消粉丝勋章并发送事件
 */
internal class UnsetFansMedalJob(private val clubId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiClient.getCoroutinesService().unsetFansMedal(clubId)
            .handleResponse(error = { _: Int, msg: String -> ToastUtils2.show(msg) })
        EventBus.getDefault().post(SetFansMedalSuccessEvent(clubId))
    }
}
