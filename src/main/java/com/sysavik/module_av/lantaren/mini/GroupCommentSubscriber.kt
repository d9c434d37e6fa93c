/*
 * A singleton bus subscriber that only logs each group comment notification, on the main thread.
 */
package com.sysavik.module_av.lantaren.mini

import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GroupCommentNotificationEvent
import app.im.callback.GroupCommentCallback
import log.Logger

object GroupCommentSubscriber: GroupCommentCallback {
    /**
     * Runs on first access of the object, so no events arrive before then.
     */
    init {
        BusRegistry.register(this)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onGroupComment(event: GroupCommentNotificationEvent) {
        Logger.d("RoomChatServer","[onCommentMessage]")
    }
}
