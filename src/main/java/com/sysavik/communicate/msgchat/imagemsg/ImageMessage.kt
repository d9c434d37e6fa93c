/*
 * Wraps a chat message whose text holds image JSON. onPrepare parses that text into ImageData, and
 * notifyUiAndAwait looks up the relationship with the relevant user before calling the UI
 * callback. Both values stay null until those methods have run.
 */
package com.sysavik.communicate.msgchat.imagemsg

import app.chat.ChatMessage
import com.sysavik.communicate.msgchat.MsgChatHolder
import com.sysavik.communicate.msgchat.MsgChatModule
import com.sysavik.communicate.userinfo.UserInfoManager
import com.sysavik.lib_common.service.chatservice.data.Relationship
import base.BaseBean
import app.json.JsonUtil

class ImageMessage(msgChat: ChatMessage) : MsgChatHolder(msgChat) {


    data class ImageData(
        var imgurl: String? = null,
        var imageWidth: Int? = null,
        var imageHeight: Int? = null,
    ) : BaseBean


    companion object {
        fun toJson3(data: ImageData): String {
            return JsonUtil.toJson(data)
        }

    }

    private var _imageData: ImageData? = null
    val imageData: ImageData?
        get() {
            return _imageData
        }
    private var _relationship: Relationship? = null
    val relationship: Relationship?
        get() {
            return _relationship
        }
    override suspend fun notifyUiAndAwait(notifyUi: () -> Unit) {
        // The local uid from MsgChatModule is used when the message was sent by me, otherwise the
        // peer's uid.
        val uid = if (msgChat?.isSendByMe == true) {
            MsgChatModule.uid
        } else
            msgChat?.peerUid
        // With a null or empty uid the relationship is left unchanged and the UI is not notified.
        if (!uid.isNullOrEmpty()) {
            _relationship = UserInfoManager.getRelationship(uid)
            notifyUi()
        }
    }


    override fun onPrepare() {
        _imageData = JsonUtil.fromJson(msgChat?.msg, ImageData::class.java)
    }


}
