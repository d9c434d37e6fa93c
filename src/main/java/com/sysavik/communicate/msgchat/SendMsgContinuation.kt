/*
 * Builds an outgoing message from the current user's uid when invoked and passes it to
 * `MsgChatBus.sendMsgSuspend`. Constructing the object sends nothing, and the given scope is not
 * used.
 */
package com.sysavik.communicate.msgchat

import app.chat.MessageType
import app.chat.SendStatus
import kotlinx.coroutines.CoroutineScope

/**
 * 构建一条自己发出的消息并发送
 */
internal class SendMsgContinuation(
    private val customId: String?,
    private val peerUid: String,
    private val type: MessageType,
    private val rawMsg: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The message starts in the sending state; sendMsgSuspend receives it together with
        // customId.
        val msg = MsgChatBus.buildSelfMsg(MsgChatBus.myUid)
        msg.peerUid = peerUid
        // Stores the enum's `v` value rather than the enum itself.
        msg.msgType = type.v
        msg.msg = rawMsg
        msg.sendStatus = SendStatus.SEND_ING.v

        return MsgChatBus.sendMsgSuspend(msg, customId)
    }
}
