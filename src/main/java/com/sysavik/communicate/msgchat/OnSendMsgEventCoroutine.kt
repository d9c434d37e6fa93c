/*
 * Converts a sent message to holder data and posts it to the chat page store, dropping messages
 * that convert to null.
 */
package com.sysavik.communicate.msgchat

import com.sysavik.communicate.msgchat.chatview.ChatPageController
import chatevent.SendMsgEvent

internal suspend fun onSendMsgEventCoroutine(event: SendMsgEvent) {
    val holder = event.msg.toHolderData() ?: return
    ChatPageController.getLazyInstance().chatStore.postMessage(holder)
}
