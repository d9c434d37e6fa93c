/*
 * Loads the peer's messages, launches the title and avatar setup without waiting for it, then
 * posts the loaded messages to the chat state store.
 */
package com.sysavik.communicate.msgchat

import com.sysavik.communicate.msgchat.chatview.ChatStateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

 internal suspend fun openChatActivityCoroutine(coroutineScope: CoroutineScope, peerId: String) {
    val pendingMsgList = ChatViewHelper.loadChatMsg(peerId, false)
    coroutineScope.launch {
        openChatActivityInnerCoroutine(peerId)
    }
    ChatStateStore.getLazyInstance().postPendingMessages(pendingMsgList)
}
