package com.sysavik.communicate.weltevo

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.chat.ChatSession
import app.chat.MessageType
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.communicate.msgchat.ChatSessionBus
import com.sysavik.communicate.msgchat.ChatViewHelper
import com.sysavik.communicate.msgchat.MsgChatBus
import com.sysavik.communicate.msgchat.RelationshipBus
import com.sysavik.communicate.msgchat.hello.HelloFragment
import com.sysavik.communicate.msgchat.unread.UnreadManager
import com.sysavik.communicate.msgchat.voiceroomsharemsg.LantaRenShareMessage
import com.sysavik.communicate.userinfo.UserInfoManager
import com.sysavik.communicate.view.InviteFriendView
import com.sysavik.lib_common.service.chatservice.IChatRouteService
import com.sysavik.lib_common.service.chatservice.data.Relationship
import com.sysavik.lib_common.util.ServerTimeUtil

/**
 * The chat module's service for the other modules (route /chat/route).
 */
@Route(path = "/chat/route")
class ChatRouteServiceImpl : IChatRouteService {
    override val sessionUnreadLiveData: LiveData<Long> get() = UnreadManager.sessionUnreadLiveData
    override val unreadBadgeLiveData: LiveData<Int> get() = UnreadManager.unreadBadgeLiveData
    override val totalUnreadLiveData: LiveData<Long> get() = UnreadManager.totalUnreadLiveData

    override fun init(context: Context?) {}

    override fun getChatFragment(isLive: Boolean): Fragment = HelloFragment.newInstance(isLive)

    override fun createChatView(context: Context, type: String, url: String, json: String?): View =
        InviteFriendView(context, type, url, json)

    override fun openPrivateChat(targetId: String) = ChatViewHelper.openChat(targetId)

    override suspend fun loadSessionList(sessionType: Int): List<ChatSession>? =
        ChatSessionBus.loadChatSession(sessionType)?.map { it.session }

    /** Invites the peer into the voice room; the invitation can be used for five minutes. */
    override fun openRoom(roomId: String?, roomName: String?, peerUid: String?) {
        if (peerUid.isNullOrEmpty()) return
        val shareData = LantaRenShareMessage.ShareData(roomId, roomName, ServerTimeUtil.getInstance().getServerTime() + 5 * 60 * 1000)
        MsgChatBus.sendMsg(peerUid, MessageType.VOICE_ROOM_SHARE, LantaRenShareMessage.toJson(shareData))
    }

    override suspend fun getRelationships(): List<Relationship> = RelationshipBus.getAllRelationship()

    override suspend fun getRelationshipsByUids(uids: List<String>): Map<String, Relationship> =
        UserInfoManager.getRelationships(uids)
}
