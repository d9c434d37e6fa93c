/*
 * Wraps a ChatMessage as both a MsgChatHolder and a ChatMessageInfo. ChatAdapter can then read the
 * avatar, sender, send status, text and time from one object, and getRawMessage still returns the
 * underlying message.
 */
package com.sysavik.communicate.msgchat.chatview

import app.chat.ChatMessage
import app.chat.MessageType
import app.chat.SendStatus
import com.sysavik.communicate.msgchat.MsgChatHolder

class TextChatMessage(
    private val payload: ChatMessage,
    private val content: String,
    private val avatarUrl: String,
    private val nickName: String
) : MsgChatHolder(payload), ChatMessageInfo {

    override fun getAvatarUrl(): String = avatarUrl

    override fun getSenderId(): String? = payload.peerUid

    override fun isOwnMessage(): Boolean = payload.isSendByMe

    // 2 = sent, 1 = failed, 0 = sending
    override fun getSendStatus(): Int = when (payload.sendStatus) {
        SendStatus.SEND_SUCCESS.v -> 2
        SendStatus.SEND_FAIL.v -> 1
        SendStatus.SEND_ING.v -> 0
        else -> 2
    }

    override fun data(): String = content

    override fun getStyleId(): Int? = payload.sendFailCode

    /**
     * ChatAdapter renders only type 0 as text. Types 4 to 7, and unknown types mapped to
     * Int.MAX_VALUE, show its placeholder instead.
     */
    override fun getViewType(): Int = when (payload.msgType) {
        MessageType.TEXT.v -> 0
        MessageType.GIFT.v -> 4
        MessageType.PACK.v -> 5
        MessageType.INVITESHARE.v -> 6
        MessageType.MOMENT.v -> 7
        else -> Int.MAX_VALUE
    }

    override fun getTimestamp(): Long = payload.msgSendDate

    fun getRawMessage(): ChatMessage = payload
}
