/*
 * Wraps a chat message whose body is audio JSON: onPrepare parses it into audioData, and
 * notifyUiAndAwait looks up a relationship before calling the UI callback.
 */
package com.sysavik.communicate.msgchat.audiomsg

import app.chat.ChatMessage
import com.sysavik.communicate.msgchat.MsgChatHolder
import com.sysavik.communicate.msgchat.MsgChatModule
import com.sysavik.communicate.userinfo.UserInfoManager
import com.sysavik.lib_common.service.chatservice.data.Relationship
import base.BaseBean
import app.json.JsonUtil

class AudioMessage(msgChat: ChatMessage) : MsgChatHolder(msgChat) {

    companion object {
        /**
         * Produces the JSON shape that onPrepare parses back.
         */
        fun toJson(data: AudioData?): String = JsonUtil.toJson(data)
    }

    data class AudioData(
        var audioUrl: String? = null,
        var second: Int? = null,
    ) : BaseBean

    var audioData: AudioData? = null
        private set

    var relationship: Relationship? = null
        private set

    override fun onPrepare() {
        // audioData stays null until this runs.
        audioData = JsonUtil.fromJson(msgChat?.msg, AudioData::class.java)
    }

    override suspend fun notifyUiAndAwait(notifyUi: () -> Unit) {
        // The relationship is looked up for the local user when the message was sent by them, otherwise for the peer
        val peerId = if (msgChat?.isSendByMe == true) {
            MsgChatModule.uid
        } else {
            msgChat?.peerUid
        }
        // With no usable id, notifyUi is never called and relationship keeps its previous value.
        if (peerId.isNullOrEmpty()) {
            return
        }
        // Set before notifyUi so the UI reads the fresh value.
        relationship = UserInfoManager.getRelationship(peerId)
        notifyUi()
    }

}
