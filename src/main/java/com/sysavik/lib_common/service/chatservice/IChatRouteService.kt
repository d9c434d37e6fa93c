/*
 * Defines an ARouter provider contract through which other modules reach chat. It exposes unread
 * counts as LiveData, builds chat fragments and views, opens private chats and rooms, and offers
 * suspending loads of sessions and relationships.
 */
package com.sysavik.lib_common.service.chatservice

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.chat.ChatSession
import com.alibaba.android.arouter.facade.template.IProvider
import com.sysavik.lib_common.service.chatservice.data.Relationship

interface IChatRouteService : IProvider {
    val sessionUnreadLiveData: LiveData<Long>
    val unreadBadgeLiveData: LiveData<Int>
    val totalUnreadLiveData: LiveData<Long>

    /**
     * The isLive flag is passed to the implementation to choose the fragment variant.
     */
    fun getChatFragment(isLive: Boolean): Fragment
    fun createChatView(context: Context, type: String, url: String, json: String?): View
    fun openPrivateChat(targetId: String)
    suspend fun loadSessionList(sessionType: Int): List<ChatSession>?
    fun openRoom(roomId: String?, roomName: String?, peerUid: String?)
    suspend fun getRelationships(): List<Relationship>

    /**
     * Returns relationships in a map keyed by user id string, for the given uids.
     */
    suspend fun getRelationshipsByUids(uids: List<String>): Map<String, Relationship>
}
