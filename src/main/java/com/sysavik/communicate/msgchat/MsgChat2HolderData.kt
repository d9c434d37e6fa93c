/*
 * Turns chat messages into display holders. Audio, image and voice-room-share types get their own
 * holders, and every other type becomes a text holder whose avatar and nickname come from the
 * sender's relationship record. Each holder is then prepared and asked to notify the UI, and that
 * notification publishes it to HolderEventListener through BusRegistry.
 */
package com.sysavik.communicate.msgchat

import app.chat.ChatMessage
import app.chat.MessageType
import app.chat.summary.summarize
import com.sysavik.communicate.msgchat.audiomsg.AudioMessage
import com.sysavik.communicate.msgchat.chatview.TextChatMessage
import com.sysavik.communicate.msgchat.imagemsg.ImageMessage
import com.sysavik.communicate.msgchat.voiceroomsharemsg.LantaRenShareMessage
import com.sysavik.communicate.userinfo.UserInfoManager
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.service.chatservice.data.Relationship

/**
 * Keeps the input order and skips any message whose single conversion returns null.
 */
suspend fun List<ChatMessage>.toHolderData(): List<MsgChatHolder> {
    // 收集消息中的uid和自己的uid
    val uid = MsgChatModule.uid
    val allUids = mutableListOf<String>().apply {
        this@toHolderData.forEach {
            it.peerUid?.let { relationId -> add(relationId) }
        }
        add(uid)
    }
    // 批量获取关系数据
    val relationships: Map<String, Relationship> =
        UserInfoManager.getRelationships(allUids)
    // 转holder
    return mutableListOf<MsgChatHolder>().apply {
        this@toHolderData.forEach { msgChat ->
            msgChat.toHolderData()?.let { add(it) }
        }
    }
}

suspend fun ChatMessage.toHolderData(): MsgChatHolder? {
    // id为空是非法消息，直接返回null
    val peerUid = peerUid?.ifEmpty { null } ?: return null
    val myUid = MsgChatModule.uid?.ifEmpty { null } ?: return null
    val holder: MsgChatHolder = when (msgType) {
        MessageType.AUDIO.v -> AudioMessage(this)

        MessageType.IMAGE.v -> ImageMessage(this)

        MessageType.VOICE_ROOM_SHARE.v -> {
            LantaRenShareMessage(this)
        }

        else -> {
            val relationships: Map<String, Relationship> =
                UserInfoManager.getRelationships(listOf(peerUid, myUid))
            // senderRelationship是和关系人的关系，因此,自己是当前uid，对方是peerUid
            val senderRelationship = if (isSendByMe) {
                relationships[myUid]
            } else {
                relationships[peerUid]
            }
            val msgContent = summarize()
            // A null summary becomes an empty content string instead of failing the conversion.
            val chat = msgContent ?: ""
            TextChatMessage(
                payload = this,
                content = chat,
                avatarUrl = senderRelationship?.image.orEmpty(),
                nickName = senderRelationship?.nickName.orEmpty(),
            )
        }
    }
    // Errors from onPrepare are swallowed, so the holder is still notified and returned.
    try {
        // 需要提前准备资源的msg，需实现准备资源方法
        holder.onPrepare()
    } catch (_: Exception) {
    }
    // The base class's notifyUiAndAwait is empty and never calls this lambda; only subclasses that
    // invoke it publish the holder on the bus.
    holder.notifyUiAndAwait {
        // 通过总线通知监听者刷新对应的一条数据
        BusRegistry.create(HolderEventListener::class.java).onHolderEvent(holder)
    }
    return holder
}
