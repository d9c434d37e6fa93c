/*
 * Converts one offline-message record loaded over HTTP into either a ChatMessage or a
 * FriendRequest. Both copy the client and server ids, peer uid, type and content. Both take the
 * receive time from MsgChatModule's server clock at the moment of conversion.
 */
package app.chat.offline

import app.chat.ChatMessage
import app.chat.FriendRequest
import app.chat.SendStatus
import com.sysavik.communicate.msgchat.MsgChatModule
import com.sysavik.communicate.msgchat.http.data.LoadOfflineMsgsData

fun LoadOfflineMsgsData.toChatMessage(): ChatMessage {
    return ChatMessage().apply {
        msgId = clientMessageId
        servicerMsgId = messageId
        peerUid = userId
        msgType = messageType
        msg = content
        msgSendDate = time
        msgReceiveDate = MsgChatModule.getServerTime()
        isSendByMe = MsgChatModule.uid == userId
        // Every converted record gets SEND_SUCCESS, whichever side sent it.
        sendStatus = SendStatus.SEND_SUCCESS.v
    }
}

fun LoadOfflineMsgsData.toSessionMessage(): FriendRequest {
    return FriendRequest().apply {
        msgId = clientMessageId
        servicerMsgId = messageId
        peerUid = userId
        peerNickname = userName
        peerAvatar = userImage
        msgType = messageType
        msg = content
        receiveDate = MsgChatModule.getServerTime()
    }
}
