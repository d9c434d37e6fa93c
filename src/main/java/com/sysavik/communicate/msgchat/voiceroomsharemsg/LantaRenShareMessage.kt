package com.sysavik.communicate.msgchat.voiceroomsharemsg

import app.chat.ChatMessage
import com.sysavik.communicate.msgchat.MsgChatHolder
import com.sysavik.communicate.msgchat.MsgChatModule
import com.sysavik.communicate.userinfo.UserInfoManager
import com.sysavik.lib_common.service.chatservice.data.Relationship
import base.BaseBean
import app.json.JsonUtil

/**
 * A voice room (LantaRen) invitation in the chat: the room, and until when it may be entered.
 */
class LantaRenShareMessage(msgChat: ChatMessage) : MsgChatHolder(msgChat) {

    companion object {
        fun toJson(data: ShareData?): String = JsonUtil.toJson(data)
    }

    data class ShareData(
        var roomId: String? = null,
        var roomName: String? = null,
        var outOfDate: Long? = null,
    ) : BaseBean

    val chatMessage: ChatMessage? get() = msgChat

    var shareData: ShareData? = null
        private set

    var relationship: Relationship? = null
        private set

    override fun onPrepare() {
        shareData = JsonUtil.fromJson(msgChat.msg, ShareData::class.java)
    }

    override suspend fun notifyUiAndAwait(notifyUi: () -> Unit) {
        val peerId = if (msgChat.isSendByMe) MsgChatModule.uid else msgChat.peerUid
        if (peerId.isNullOrEmpty()) {
            return
        }
        relationship = UserInfoManager.getRelationship(peerId)
        notifyUi()
    }
}
