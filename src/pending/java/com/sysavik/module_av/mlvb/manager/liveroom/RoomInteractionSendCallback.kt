/*
 * Reports the result of a room interaction send. On success the caller receives the event, and
 * when a group id is known the text is also sent to that group on the main scope. An ApiException
 * keeps its own code and message; any other error becomes -1.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import api.ApiException
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AbstractRoomInteractionNotificationEvent
import com.sysavik.lib_showme.im.immgr.IMManager
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import app.rx.BaseObserver

class RoomInteractionSendCallback(
    private val callback: IMManager.ResultCallback,
    private val event: AbstractRoomInteractionNotificationEvent<*>,
    private val groupId: String?,
    private val text: String?
) : BaseObserver<Any>() {

    override fun onSuccess(result: Any?) {
        callback.onSuccess(event)
        if (groupId != null) {
            // The group message is launched only after the caller has been notified of success.
            getMainScope().launch(block = SendIMGroupTextMsgCoroutine(text, groupId))
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (e is ApiException) {
            callback.onError(e.code, e.message)
        } else {
            callback.onError(-1, "IMMgr , sendRoomInteraction error " + e.message)
        }
    }
}
