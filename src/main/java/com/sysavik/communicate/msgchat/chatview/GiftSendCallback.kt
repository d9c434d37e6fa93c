/*
 * A gift animation event that, when sent, passes the activity, the message and the gift bean as
 * JSON to the chat page controller's action listener. The message must be a ChatMessageInfo, or
 * the cast fails. The create time is read at each call, not at construction.
 */
package com.sysavik.communicate.msgchat.chatview

import com.sysavik.communicate.msgchat.chatview.bean.ChatGiftBean
import com.sysavik.lib_common.util.getCurrentTimeSeconds
import animation.GiftAnimationEvent
import app.json.JsonUtil

class GiftSendCallback(
private   val bean: ChatGiftBean,
 private val  activity: ChatActivity,
    private val  message: Any?
) : GiftAnimationEvent {
    override fun onSend() {
        ChatPageController.instance.onChatRoomActionListener
            ?.onMessageAction(activity, message as ChatMessageInfo, JsonUtil.toJson(bean))
    }

    override fun getPriority(): Int = 1

    override fun getEventCreateTime(): Long = getCurrentTimeSeconds()

    override fun getFullscreenAnimationUrl(): String? = bean.fullscreenAnimationUrl

}
