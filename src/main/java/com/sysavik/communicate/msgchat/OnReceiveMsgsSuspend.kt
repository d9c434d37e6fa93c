package com.sysavik.communicate.msgchat

import com.sysavik.lib_showme.im.event.imnotification.event.chat.ResourceP2PChat
import kotlinx.coroutines.CoroutineScope

/**
 * Turns private-chat messages received over IM into peer messages and saves them; each session
 * takes the busiType of the peer's latest message as its session type.
 */
internal class OnReceiveMsgsSuspend(private val msgs: List<ResourceP2PChat>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val msgChats = msgs.filter { !it.userId.isNullOrEmpty() }.map {
            MsgChatBus.buildPeerMsg(it.userId!!).apply {
                msgId = it.clientMessageId ?: ""
                servicerMsgId = it.messageId
                msgType = it.messageType
                msg = it.content
                msgSendDate = it.time
            }
        }
        MsgChatBus.onReceiveMsgs(msgChats, SessionBusiTypeSetter(msgs))
    }
}
